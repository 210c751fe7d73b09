/*
 * Click handler shared by two dialogs, where the type code decides how the untyped fields are
 * read. Type 0 reads them as the details activity, a query string and a source item, and launches
 * through vlc with that source. Any other code reads them as a source-dialog context, a list of
 * versions and a media, and plays the first episode of the first season with the first version's
 * label. Both paths hide the dialog afterwards.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.media.LoginFormContainer;
import episodes.Episode;
import seasons.Season;
import settings.SettingsRepository;
import app.sources.MediaSourceItem;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class DialogButtonClickListener implements View.OnClickListener
{
	public final int type;
	public final Object activity;
	public final Serializable data;
	public final Object media;
	public final Dialog dialog;
	
	/**
	 * Fields stay Object and are cast only on click, so the caller must pair each type with
	 * matching argument kinds or onClick throws ClassCastException.
	 */
	public DialogButtonClickListener(final Object activity, final Serializable data, final Object media, final Dialog dialog, final int type) {
		this.type = type;
		this.activity = activity;
		this.data = data;
		this.media = media;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View view) {
		switch (type) {
			case 0: {
				final StreamingetailsActivity streamingetailsActivity2 = (StreamingetailsActivity)activity;
				final Media media = streamingetailsActivity2.media;
				MediaLauncher.vlc(streamingetailsActivity2, (String)data, media, (MediaSourceItem)this.media);
				dialog.hide();
				return;
			}
			default: {
				final LoginFormContainer.ClickListener clickListener = ((LoginFormContainer.ClickListener.SourceDialogContext)activity).clickListener;
				final Context context = clickListener.container.context;
				final String label = ((Version)((ArrayList)data).get(0)).label;
				// An empty version list, season list or episode list throws
				// IndexOutOfBoundsException at these get(0) calls.
				final Episode episode = (Episode)((Season)((Media)media).getSeasons().get(0)).getEpisodes().get(0);
				final SettingsRepository settingsRepository = clickListener.container.settingsRepository;
				MediaLauncher.vlc(context, label, episode);
				dialog.hide();
				return;
			}
		}
	}
}
