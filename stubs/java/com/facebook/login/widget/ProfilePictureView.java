// Stand-in for Facebook Login's profile picture view: with nobody logged in it shows nothing.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView extends FrameLayout {
    public ProfilePictureView(Context context) {
        super(context);
    }

    // The picture download's answer; none is ever asked for.
    public static void a(ProfilePictureView view, ImageResponse response) {
    }
}
