/*
 * Click handler for a details-screen dialog: it launches the media through MediaLauncher.vlc with
 * the stored query string, then hides the dialog.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.sources.MediaSourceItem;
import app.ui.listeners.MediaLauncher;

public final class DetailsActionClickListener implements View.OnClickListener
{
	public final StreamingetailsActivity activity;
	public final String query;
	public final Dialog dialog;
	
	public DetailsActionClickListener(final StreamingetailsActivity activity, final String query, final MediaSourceItem mediaSourceItem, final Dialog dialog) {
		this.activity = activity;
		this.query = query;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View view) {
		final StreamingetailsActivity activity = this.activity;
		// The media is read from the activity at click time, not at construction, so whatever
		// activity.media holds when the user taps is what gets launched.
		final Media media = activity.media;
		MediaLauncher.vlc(activity, this.query, media);
		this.dialog.hide();
	}
}
