package app.ui.media;

/**
 * The name the latest-episode web-cast listener gives the row's adapter (EpisodeStreamAdapter.EpisodeActions
 * is the card holder); EpisodesAdapter is the one class.
 */
public abstract class EpisodeStreamAdapter extends EpisodeFragment {
}
