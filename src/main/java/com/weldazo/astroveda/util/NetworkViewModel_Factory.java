/*
 * Supplies NetworkViewModel instances for Dagger: each get() asks the provider for a
 * NetworkStateMonitor and constructs a new view model around it. The static create builds the
 * factory from that provider.
 */
package com.weldazo.astroveda.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkViewModel_Factory implements Factory<NetworkViewModel> {
  private final Provider<NetworkStateMonitor> networkMonitorProvider;

  public NetworkViewModel_Factory(Provider<NetworkStateMonitor> networkMonitorProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public NetworkViewModel get() {
    return new NetworkViewModel(networkMonitorProvider.get());
  }

  public static Factory<NetworkViewModel> create(
      Provider<NetworkStateMonitor> networkMonitorProvider) {
    return new NetworkViewModel_Factory(networkMonitorProvider);
  }
}
