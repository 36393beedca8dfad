/*
 * Builds a NetworkStateMonitor for Dagger: each get() call pulls a ConnectivityManager from the
 * injected provider and passes it to a new monitor. The static create wraps a provider in a new
 * factory.
 */
package com.weldazo.astroveda.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateMonitor_Factory implements Factory<NetworkStateMonitor> {
  private final Provider<ConnectivityManager> cmProvider;

  public NetworkStateMonitor_Factory(Provider<ConnectivityManager> cmProvider) {
    this.cmProvider = cmProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    return new NetworkStateMonitor(cmProvider.get());
  }

  public static Factory<NetworkStateMonitor> create(
      Provider<ConnectivityManager> cmProvider) {
    return new NetworkStateMonitor_Factory(cmProvider);
  }
}
