/*
 * Produces a new UserViewModel on each get(). All three providers are still queried in declaration
 * order, so any work they do still happens. None of their values reach the model, whose only
 * constructor takes no arguments.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ApiClient;
import repositories.CommentRepository;

import settings.SettingsRepository;

public final class UserViewModel_Factory implements Factory {
  public final Provider<ApiClient> apiClientProvider;

  public final Provider<CommentRepository> repositoryProvider;

  public final Provider<SettingsRepository> sessionProvider;

  public UserViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<CommentRepository> repositoryProvider, Provider<SettingsRepository> sessionProvider) {
    this.apiClientProvider = apiClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    apiClientProvider.get();
    repositoryProvider.get();
    sessionProvider.get();
    UserViewModel model = new UserViewModel();
    // unused live data instance
    new MutableLiveData<>();
    return model;
  }
}
