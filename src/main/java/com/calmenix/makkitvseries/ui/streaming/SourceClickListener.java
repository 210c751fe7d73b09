/*
 * Click handler for one source entry in a details-screen dialog. It plays through the activity's
 * playInEasyPlex using the media, title and source captured at construction, then hides the
 * dialog.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.sources.MediaSourceItem;

public final class SourceClickListener implements View.OnClickListener
{
	public final StreamingetailsActivity activity;
	public final Media media;
	public final String title;
	public final MediaSourceItem source;
	public final Dialog dialog;
	
	public SourceClickListener(final StreamingetailsActivity activity, final Media media, final String title, final MediaSourceItem source, final Dialog dialog) {
		this.activity = activity;
		this.media = media;
		this.title = title;
		this.source = source;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View view) {
		final int default_VALUE = StreamingetailsActivity.DEFAULT_VALUE;
		// The captured values are forwarded unchanged, in constructor order.
		this.activity.playInEasyPlex(this.media, this.title, this.source);
		this.dialog.hide();
	}
}
