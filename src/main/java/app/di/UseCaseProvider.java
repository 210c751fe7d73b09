/*
 * Builds a CommentUseCase from a CommentRepository and a MediaListAdapter, each taken from its own
 * provider on every get(), so the scoping of those two bindings decides whether instances are
 * shared.
 */
package app.di;

import app.domain.CommentUseCase;
import repositories.CommentRepository;
import app.ui.media.MediaListAdapter;

public final class UseCaseProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<CommentRepository> commentRepositoryProvider;
    public final javax.inject.Provider<MediaListAdapter> mediaListAdapterProvider;

    public UseCaseProvider(AppModule appModule, javax.inject.Provider<CommentRepository> provider, javax.inject.Provider<MediaListAdapter> provider2) {
        this.module = appModule;
        this.commentRepositoryProvider = provider;
        this.mediaListAdapterProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both dependencies are resolved before the module null check, so a failing dependency
        // surfaces before a null module would.
        CommentRepository commentRepository = (CommentRepository) this.commentRepositoryProvider.get();
        MediaListAdapter mediaListAdapter = (MediaListAdapter) this.mediaListAdapterProvider.get();
        this.module.getClass();
        return new CommentUseCase(commentRepository, mediaListAdapter);
    }
}
