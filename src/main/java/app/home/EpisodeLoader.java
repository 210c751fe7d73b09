/*
 * Callable that looks up an episode by numeric id. It reaches the media repository through the
 * receiver's owner and returns the result of the dao's getById.
 */
package app.home;

import java.util.concurrent.Callable;

import repositories.CommentRepository;
public final class EpisodeLoader implements Callable {
    public final LocalNotificationReceiver owner;
    public final String episodeId;

    public EpisodeLoader(LocalNotificationReceiver owner, String episodeId) {
        this.owner = owner;
        this.episodeId = episodeId;
    }

    @Override
    public final Object call() {
        CommentRepository repository = this.owner.owner.mediaRepository;
        // A null or non-numeric id throws NumberFormatException; "42" becomes 42.
        int id = Integer.parseInt(episodeId);
        return repository.dao.getById(id);
    }
}
