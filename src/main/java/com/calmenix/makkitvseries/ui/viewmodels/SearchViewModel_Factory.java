/*
 * Supplies a new SearchViewModel on each get(), built from the CommentRepository the provider
 * returns at that moment; that repository is the model's only dependency.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import repositories.CommentRepository;

@SuppressWarnings("all")
public final class SearchViewModel_Factory implements Factory {

    public final Provider<CommentRepository> repositoryProvider;

    public SearchViewModel_Factory(Provider<CommentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new SearchViewModel(repositoryProvider.get());
    }
}
