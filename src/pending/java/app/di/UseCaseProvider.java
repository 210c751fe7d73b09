package app.di;

import app.domain.CommentUseCase;
import app.repository.CommentRepository;
import app.ui.media.MediaListAdapter;

/**
 * Combines a repository and a list adapter into a new CommentUseCase on each call.
 */
public final class UseCaseProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<CommentRepository> commentRepositoryProvider;
    public final hr.a_2<MediaListAdapter> mediaListAdapterProvider;

    public UseCaseProvider(AppModule appModule, hr.a_2<CommentRepository> provider, hr.a_2<MediaListAdapter> provider2) {
        this.module = appModule;
        this.commentRepositoryProvider = provider;
        this.mediaListAdapterProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched before the module check, so their providers run even when
        // module is null.
        CommentRepository commentRepository = (CommentRepository) this.commentRepositoryProvider.get();
        MediaListAdapter mediaListAdapter = (MediaListAdapter) this.mediaListAdapterProvider.get();
        this.module.getClass();
        return new CommentUseCase(commentRepository, mediaListAdapter);
    }
}
