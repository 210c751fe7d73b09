/*
 * Receives the streams callback, the content, the version list, a chosen index and the sheet
 * dialog when the sheet is built. A click reaches the ValleVo screen through owner.owner.activity
 * and passes the screen's settings to MediaLauncher.webCast.
 */
package com.paypal.pyplcheckout.ui.utils;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import java.util.ArrayList;

import app.model.HomeContent;
import app.ui.listeners.MediaLauncher;
import app.vallevo.dialogs.SerieStreamsCallback;
import app.version.Version;

/**
 * Web cast button of a series episode's player sheet: sends the version picked in the quality list
 * with the resolved episode, then hides the sheet.
 */
public final class c_2 implements View.OnClickListener {
    public final SerieStreamsCallback owner;
    public final HomeContent source;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;

    public c_2(SerieStreamsCallback owner, HomeContent source, ArrayList qualities, int position, Dialog dialog) {
        this.owner = owner;
        this.source = source;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ValleVoActivity activity = owner.owner.activity;
        // Takes the version at position and the first episode. An empty episode list or an index
        // outside the list throws before hide runs, so the sheet stays open.
        MediaLauncher.webCast(activity, ((Version) qualities.get(position)).label, source.getEpisodes().get(0),
                activity.settings);
        dialog.hide();
    }
}
