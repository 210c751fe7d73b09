/*
 * Pairs a comment repository with the list adapter that shows the comments; it has no logic, and
 * both parts are fixed at construction.
 */
package app.domain;

import app.ui.media.MediaListAdapter;
import repositories.CommentRepository;

/**
 * The comments of a title: the repository that loads them and the list that shows them.
 */
public final class CommentUseCase {
    public final CommentRepository repository;
    public final MediaListAdapter adapter;

    public CommentUseCase(CommentRepository repository, MediaListAdapter adapter) {
        this.repository = repository;
        this.adapter = adapter;
    }
}
