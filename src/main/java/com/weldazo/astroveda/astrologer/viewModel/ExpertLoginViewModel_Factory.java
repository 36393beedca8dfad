/*
 * Builds ExpertLoginViewModel instances for Dagger from a GoogleSignInClient provider. create
 * wraps the provider, and each get call pulls a client from it and constructs the view model.
 */
package com.weldazo.astroveda.astrologer.viewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertLoginViewModel_Factory implements Factory<ExpertLoginViewModel> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public ExpertLoginViewModel_Factory(Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  @Override
  public ExpertLoginViewModel get() {
    // Every call constructs a new view model; whether the client instance is shared depends
    // entirely on the provider passed in.
    return new ExpertLoginViewModel(googleSignInClientProvider.get());
  }

  public static Factory<ExpertLoginViewModel> create(
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new ExpertLoginViewModel_Factory(googleSignInClientProvider);
  }
}
