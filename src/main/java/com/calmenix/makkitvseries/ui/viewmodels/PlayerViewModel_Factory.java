/*
 * Builds a PlayerViewModel from a repository provider and a preferences provider, asking each for
 * a value on every get(), so each call yields a new view model.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import repositories.CommentRepository;
import prefs.PreferencesStore;
@SuppressWarnings("all")
public final class PlayerViewModel_Factory implements Factory {

    public final Provider<CommentRepository> repositoryProvider;

    public final Provider<PreferencesStore> settingsProvider;

    public PlayerViewModel_Factory(Provider<CommentRepository> repositoryProvider,
            dagger.internal.Provider settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the repository is provided before the
        // preferences.
        return new PlayerViewModel(repositoryProvider.get(), settingsProvider.get());
    }
}
