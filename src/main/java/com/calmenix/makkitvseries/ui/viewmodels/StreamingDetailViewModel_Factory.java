/*
 * Creates a StreamingDetailViewModel on each get() from the repository and session providers;
 * since the constructor queries the stream DAO, every get() also calls getAll() once more.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import repositories.CommentRepository;

import settings.SettingsRepository;

@SuppressWarnings("all")
public final class StreamingDetailViewModel_Factory implements Factory {

    public final Provider<CommentRepository> repositoryProvider;

    public final Provider<SettingsRepository> sessionProvider;

    public StreamingDetailViewModel_Factory(Provider<CommentRepository> repositoryProvider,
            Provider<SettingsRepository> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        return new StreamingDetailViewModel(repositoryProvider.get(), sessionProvider.get());
    }
}
