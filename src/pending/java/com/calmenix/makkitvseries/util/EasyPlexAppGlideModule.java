package com.calmenix.makkitvseries.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import app.image.codec.b_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import ld.m_2;

import pd.i_2;

import glide.a_2;

import ud.g_2;

import yd.l_2;

public class EasyPlexAppGlideModule extends a_2 {

    @SuppressLint("CheckResult")
    @Override
    public final void b(@NonNull Context context, @NonNull d_2 registry) {
        g_2 requestOptions = new g_2();

        // Low-RAM devices decode bitmaps in the 16-bit RGB_565 format
        b_2 decodeFormat;
        // Chosen once per registration from the device RAM class; the same value goes to l_2.b and
        // to both request options below, so all three stay in agreement.
        if (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()) {
            decodeFormat = b_2.PREFER_RGB_565;
        } else {
            decodeFormat = b_2.PREFER_ARGB_8888;
        }
        l_2.b(decodeFormat);

        requestOptions.B(m_2.f, decodeFormat)
                .B(i_2.a, decodeFormat);

        // Pinned explicitly to false on the default options rather than left to whatever default
        // the key has.
        requestOptions.B(m_2.i, false);

        registry.m = new e_2(requestOptions);

        gd.i_2.a_2 builder = new gd.i_2.a_2(context);
        builder.d = 5.0f;
        gd.i_2 config = new gd.i_2(builder);
        registry.f = new gd.g_2(config.b);
    }

}
