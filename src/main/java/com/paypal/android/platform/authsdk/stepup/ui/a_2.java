/*
 * Routes LiveData updates for two screens. Branch 2 handles the reply to an avatar upload on
 * EditProfileActivity: it saves the returned user in the session, loads the avatar into the image
 * view and toasts the outcome. Branch 3 moves the player to a stored resume point. Any other
 * branch drops the value.
 */
package com.paypal.android.platform.authsdk.stepup.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/**
 * Observer shared by several screens: b picks the branch and the type of c.
 */
public final class a_2 implements Observer {
    public final int b;
    public final Object c;

    public a_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 2: {
                // The answer to an avatar upload: the user's record with the new avatar.
                EditProfileActivity activity = (EditProfileActivity) c;
                // instanceof is also false for null, so a missing or failed reply takes the
                // not-updated toast instead of throwing.
                if (value instanceof UserAuthInfo) {
                    activity.getSession().saveUser((UserAuthInfo) value);
                    MediaUtils.loadImage(activity, ((UserAuthInfo) value).getAvatar(), activity.binding.avatar);
                    Toast.makeText(activity, R.string.avatar_updated, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.avatar_not_updated, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 3:
                // A series episode's resume point kept on the device.
                ((EasyPlexMainPlayer) c).seekToResume((Resume) value);
                return;
        }
    }
}
