/*
 * Dialog click handler that turns the chosen entry of a version list into a MediaModel and passes
 * it to the host's player. The constructor captures the episode metadata once. onClick combines it
 * with the chosen entry's label and with fields read from the Media and the host, then calls
 * startPlayback on the host's player.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.version.Version;
import mediamodels.MediaModel;

public final class PlayerSourceListener implements DialogInterface.OnClickListener {

	/**
	 * Holds the host adapter, whose genre and player are read at click time rather than captured
	 * in the constructor.
	 */
	public final PlaybackQualityCallback presenter;
	public final Media media;
	public final String seriesName;
	public final String quality;
	public final String server;
	public final ArrayList links;
	public final String subtitle;
	public final Integer season;
	public final String episodeName;
	public final String episodeNumber;
	public final String releaseDate;
	public final String overview;
	public final String posterPath;
	public final String backdropPath;
	public final int runtime;
	public final String referer;
	public final Integer startPosition;
	public final Integer endPosition;
	public final float rating;
	public final String displayQuality;
	public final String networkType;
	public final int quotaRemaining;

	public PlayerSourceListener(PlaybackQualityCallback presenter, Media media, String seriesName, String server, ArrayList links, String subtitle, Integer season, String episodeName, String episodeNumber, String releaseDate, String overview, String posterPath, String backdropPath, int runtime, String referer, Integer startPosition, Integer endPosition, float rating, String displayQuality, String networkType, int quotaRemaining) {
		super();
		this.presenter = presenter;
		this.media = media;
		this.seriesName = seriesName;
		// Quality is fixed to "1" for every instance, and no constructor argument sets it.
		this.quality = "1";
		this.server = server;
		this.links = links;
		this.subtitle = subtitle;
		this.season = season;
		this.episodeName = episodeName;
		this.episodeNumber = episodeNumber;
		this.releaseDate = releaseDate;
		this.overview = overview;
		this.posterPath = posterPath;
		this.backdropPath = backdropPath;
		this.runtime = runtime;
		this.referer = referer;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.rating = rating;
		this.displayQuality = displayQuality;
		this.networkType = networkType;
		this.quotaRemaining = quotaRemaining;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		PlaybackQualityCallback playback = this.presenter;
		// getClass() dereferences the presenter, so a null presenter throws NullPointerException
		// here.
		playback.getClass();
		Media m = this.media;
		// The dialog index selects the entry in links, so links must hold Version objects in the
		// same order as the dialog items. The null slots are passed as they are, and premium, IMDb
		// id and name come from the media.
		MediaModel args = MediaModel.create(
				m.getId(),
				null,
				this.seriesName,
				this.quality,
				this.server,
				((Version) this.links.get(index)).label,
				this.subtitle,
				null,
				this.season,
				this.episodeName,
				this.episodeNumber,
				this.releaseDate,
				this.overview,
				this.posterPath,
				null,
				this.backdropPath,
				m.getPremium(),
				this.runtime,
				m.getImdbExternalId(),
				this.referer,
				this.startPosition,
				this.endPosition,
				playback.host.selectedGenre,
				m.getName(),
				this.rating,
				this.displayQuality,
				this.networkType,
				this.quotaRemaining);

		EpisodesAdapter component = playback.host;
		// The host's player must be an EasyPlexMainPlayer, or the cast throws ClassCastException.
		component.getClass();
		((EasyPlexMainPlayer) component.player).startPlayback(args);
	}
}
