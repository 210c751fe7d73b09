/*
 * Dialog item handler for choosing a video source of a media on the details screen. The tapped
 * index selects an entry of the media's videos list and may update two global player settings.
 * Playback then goes, in this order of precedence, to the embed screen, an active cast session,
 * the player chooser or the activity's own player.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;

import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;

public final class StreamingSourceDialogListener implements DialogInterface.OnClickListener
{
	public final Media media;
	public final StreamingetailsActivity activity;
	
	public StreamingSourceDialogListener(final StreamingetailsActivity activity, final Media media) {
		this.activity = activity;
		this.media = media;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		final int default_VALUE = StreamingetailsActivity.DEFAULT_VALUE;
		final StreamingetailsActivity activity = this.activity;
		activity.getClass();
		final Media media = this.media;
		// Token and player name are copied into static AppConfig fields only when non-empty, so an
		// empty value keeps the previous source's setting. Picking a source with token "t1" and
		// then one with an empty token leaves "t1" in place. The index n must be within the videos
		// list.
		if (((MediaSourceItem)media.getVideos().get(n)).getSessionToken() != null && !((MediaSourceItem)media.getVideos().get(n)).getSessionToken().isEmpty()) {
			AppConfig.sessionToken = ((MediaSourceItem)media.getVideos().get(n)).getSessionToken();
		}
		if (((MediaSourceItem)media.getVideos().get(n)).getPlayerName() != null && !((MediaSourceItem)media.getVideos().get(n)).getPlayerName().isEmpty()) {
			AppConfig.playerName = ((MediaSourceItem)media.getVideos().get(n)).getPlayerName();
		}
		// Embed flag 1 opens EmbedActivity with the link under "link" and skips casting and local
		// play.
		if (((MediaSourceItem)media.getVideos().get(n)).getEmbed() == 1) {
			final String link = ((MediaSourceItem)media.getVideos().get(n)).getLink();
			final Intent intent = new Intent(activity, EmbedActivity.class);
			intent.putExtra("link", link);
			activity.startActivity(intent);
		}
		else {
			final Session castSession = activity.castSession;
			if (castSession != null && castSession.isConnected()) {
				activity.castMedia(media, ((MediaSourceItem)media.getVideos().get(n)).getLink());
			}
			else {
				// With the chooser setting at 1, the handler returns after showing the chooser;
				// otherwise playback starts directly with the link and source.
				if (activity.appConfig.getSettings().getEnablePlayerChooser() == 1) {
					activity.showPlayerChooser(media, ((MediaSourceItem)media.getVideos().get(n)).getLink(), (MediaSourceItem)media.getVideos().get(n));
					return;
				}
				activity.playInEasyPlex(media, ((MediaSourceItem)media.getVideos().get(n)).getLink(), (MediaSourceItem)media.getVideos().get(n));
			}
		}
	}
}
