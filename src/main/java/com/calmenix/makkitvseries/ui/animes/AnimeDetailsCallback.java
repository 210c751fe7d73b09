/*
 * Takes the versions found for a History entry of a Media item and turns them into playback
 * through StreamChooserClickListener. One listener serves both cases. With one version it is
 * called directly with index 0; with several it is attached to a list dialog. The public fields
 * are what that listener reads back from this object, which it receives as its first argument.
 */
package com.calmenix.makkitvseries.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.details.listeners.StreamChooserClickListener;
import app.model.HomeContent;
import app.version.Version;

/**
 * Hears the versions the link resolver found for the episode being resumed: one is played at
 * once, several are offered to pick from.
 */
public final class AnimeDetailsCallback implements CastHelper.CastCallback {

    public final History history;
    public final Media media;
    public final AnimeDetailsActivity.StreamHandler observer;
    public final HomeContent stream;
    // The observer under the name the player-sheet listeners use.
    public final AnimeDetailsActivity.StreamHandler host;

    public AnimeDetailsCallback(History history, Media media, AnimeDetailsActivity.StreamHandler observer, HomeContent stream) {
        this.history = history;
        this.media = media;
        this.observer = observer;
        this.host = observer;
        this.stream = stream;
    }

    @Override
    public void onResult(ArrayList<Version> versions, boolean multiple) {
        StreamChooserClickListener chooser = new StreamChooserClickListener(this, versions, history, stream, media);
        if (!multiple) {
            // No dialog is shown here, so the listener gets a null dialog and index 0, the first
            // version.
            chooser.onClick(null, 0);
            return;
        }
        // Dialog rows follow the order of versions, so the clicked row index is also the version
        // index the listener receives.
        CharSequence[] names = new CharSequence[versions.size()];
        for (int i = 0; i < versions.size(); i++) {
            names[i] = versions.get(i).value;
        }
        // Cancelable, so Back closes the list without any version being played.
        new AlertDialog.Builder(observer.activity, R.style.MyAlertDialogTheme)
                .setTitle(observer.activity.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(names, chooser)
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(observer.activity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
    }
}
