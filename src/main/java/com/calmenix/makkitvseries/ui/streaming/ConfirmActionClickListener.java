/*
 * Handles the confirm button of two dialogs, chosen by the type fixed at construction. Type 0
 * passes a caller-supplied string and the details activity's media to MediaLauncher.vlc, then
 * hides the dialog. Other types treat the owner as an AdController2 and the second value as the
 * user's auth info. They then either refuse admin accounts with a toast or start an account
 * deletion request.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.home.AdController2;
import app.home.SplashNavigatingObserver;
import playback.PlaybackEventData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import app.ui.listeners.MediaLauncher;

/**
 * Confirm-action click listener. Dispatches based on {@code type}:
 * <ul>
 *   <li>0 - opens the selected link for the activity's media</li>
 *   <li>other - deletes the account unless it is an admin account</li>
 * </ul>
 */
public final class ConfirmActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object userInfo;
    public final Dialog dialog;

    public ConfirmActionClickListener(Object owner, Object userInfo, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.userInfo = userInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                String userName = (String) userInfo;
                Media media = activity.media;
                MediaLauncher.vlc(activity, userName, media);
                dialog.hide();
                break;
            }

            default: {
                PlaybackEventData.Config kind = AdController2.DEFAULT_KIND;
                AdController2 fragment = (AdController2) owner;
                fragment.getClass();
                UserAuthInfo authInfo = (UserAuthInfo) userInfo;
                // The comparison is exact and case-sensitive, so only the role string "admin" is
                // refused, and the dialog then stays open.
                if (authInfo.getRole().equals("admin")) {
                    Toast.makeText(fragment.requireActivity(),
                            "You cannot delete your own admin account !",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The request runs on the io scheduler, and its result arrives on the main
                    // thread at a SplashNavigatingObserver bound to the fragment.
                    fragment.apiClient.service.deleteAccount()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SplashNavigatingObserver(fragment));
                    // The dialog is dismissed right after subscribing, without waiting for the
                    // deletion to succeed or fail.
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
