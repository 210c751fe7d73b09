package app.ui.media;

/**
 * The name the latest-episode ad listeners give the row's adapter (EpisodeListPresenter.AdHost is the
 * card holder); EpisodesAdapter is the one class.
 */
public abstract class EpisodeListPresenter extends EpisodeAdapter {
}
