/*
 * Creates a RegisterViewModel on each get(); the ApiClient provider is called first but its value
 * is not passed on, because the constructor takes no arguments.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ApiClient;
public final class RegisterViewModel_Factory implements Factory {
  public final Provider<ApiClient> apiClientProvider;

  public RegisterViewModel_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public final Object get() {
    apiClientProvider.get();
    return new RegisterViewModel();
  }
}
