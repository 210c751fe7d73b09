/*
 * Handles clicks for two unrelated uses, chosen by the stored index, casting the other constructor
 * values differently in each branch. Index 0 passes a transition name, two strings, a Function0
 * callback and the clicked view to a static method of PayPalContinueButton. Any other index passes
 * the first version's label and an episode to MediaLauncher.vlc, then hides the dialog.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;

import app.ui.media.EpisodeFragment;
import app.ui.media.QualitySelectionCallback;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import settings.SettingsRepository;


import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class j_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Serializable d;
    public final Object f;
    public final Object g;

    /**
     * The index comes last, while data, extra and action land in d, f and g.
     */
    public j_2(Object target, Serializable data, Object extra, Object action, int index) {
        b = index;
        c = target;
        d = data;
        f = extra;
        g = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            case 0:
                {
                    String text = (String) this.f;
                    Function0 callback = (Function0) this.g;
                    PayPalContinueButton.e((PEnums.TransitionName) c, (String) d, text, callback, view);
                    return;
                }
            default:
                {
                    EpisodeFragment.EpisodeActions holder = ((QualitySelectionCallback) c).owner;
                    Context context = holder.fragment.context;
                    // Only the first Version is used, so an empty list throws
                    // IndexOutOfBoundsException.
                    String label = ((Version) ((ArrayList) d).get(0)).label;
                    SettingsRepository settingsRepository = holder.fragment.settingsRepository;
                    MediaLauncher.vlc(context, label, (LatestEpisodes) this.f);
                    ((Dialog) this.g).hide();
                    return;
                }
        }
    }
}
