package app.ui.media;

/**
 * The name the latest-episode IronSource listener gives the row's adapter (EpisodeAdapter.AdHost is
 * the card holder); EpisodesAdapter is the one class.
 */
public abstract class EpisodeAdapter extends EpisodeStreamAdapter {
}
