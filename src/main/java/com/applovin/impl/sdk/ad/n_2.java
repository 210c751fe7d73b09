/*
 * One class plays two roles, picked by its constructor. As an Action it saves the player's resume
 * entry through the resume DAO. As a Consumer it shares a list of addresses from the bookmarks
 * screen. Each constructor leaves the other role's field null, so only the method that matches the
 * constructor may be called.
 */
package com.applovin.impl.sdk.ad;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import app.bookmarks.BrowserBookmarksActivity;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** The player's task that stores its resume point of an episode on the device (run on the io scheduler). */
public final class n_2 implements Action, Consumer<List<?>> {
    public final EasyPlexMainPlayer player;
    // The bookmarks screen, whose share action hands the selected addresses to this lambda.
    public final BrowserBookmarksActivity activity;

    public n_2(EasyPlexMainPlayer player) {
        this.player = player;
        this.activity = null;
    }

    public n_2(BrowserBookmarksActivity activity) {
        this.player = null;
        this.activity = activity;
    }

    @Override
    public final void accept(List<?> urls) {
        // The addresses are joined one per line into a plain-text share, so a list of two becomes
        // two lines of text.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", urls));
        // createChooser with a null title lets the system show its default chooser heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public final void run() {
        // player.resume is read when the action runs, so the entry saved is the one set at that
        // moment.
        player.mediaRepository.resumeDao.save(player.resume);
    }
}
