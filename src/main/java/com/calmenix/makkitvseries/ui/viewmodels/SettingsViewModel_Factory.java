/*
 * Builds a SettingsViewModel from two constructor dependencies and then sets its userSession field
 * directly, so each get() returns a fully wired new instance.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import repositories.CommentRepository;
import repositories.SettingsApi;

import settings.SettingsRepository;

@SuppressWarnings("all")
public final class SettingsViewModel_Factory implements Factory {

    public final Provider<SettingsApi> settingsRepositoryProvider;

    public final Provider<CommentRepository> repositoryProvider;

    public final Provider<SettingsRepository> sessionProvider;

    public SettingsViewModel_Factory(Provider<SettingsApi> settingsRepositoryProvider,
            Provider<CommentRepository> repositoryProvider, Provider<SettingsRepository> sessionProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        SettingsViewModel instance = new SettingsViewModel(settingsRepositoryProvider.get(), repositoryProvider.get());
        // This assignment must follow construction because the constructor has no session
        // parameter; the three providers are queried once each per get(), in declaration order.
        instance.userSession = sessionProvider.get();
        return instance;
    }
}
