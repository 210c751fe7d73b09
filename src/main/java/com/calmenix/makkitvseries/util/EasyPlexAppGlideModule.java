/*
 * Sets Glide's defaults when the app module is applied: bitmaps and GIF frames decode in a format
 * chosen from the device's RAM class, hardware bitmaps are turned off, and the memory cache is
 * sized for five screens. The default request options are built and installed first, then the
 * memory cache is replaced by an LRU cache of the computed size.
 */
package com.calmenix.makkitvseries.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.util.Preconditions;

public class EasyPlexAppGlideModule extends AppGlideModule {

    @SuppressLint("CheckResult")
    @Override
    public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder registry) {
        RequestOptions requestOptions = new RequestOptions();

        // Low-RAM devices decode bitmaps in the 16-bit RGB_565 format
        DecodeFormat decodeFormat;
        // Chosen once per registration from the device RAM class; the same value goes to checkNotNull and
        // to both request options below, so all three stay in agreement.
        if (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()) {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        } else {
            decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        }
        Preconditions.checkNotNull(decodeFormat);

        // Still images and GIF frames get the same format; RGB_565 uses 2 bytes per pixel against
        // 4 for ARGB_8888, halving decoded memory on low-RAM devices.
        requestOptions.set(Downsampler.DECODE_FORMAT, decodeFormat)
                .set(GifOptions.DECODE_FORMAT, decodeFormat);

        // Keeps decoded bitmaps out of hardware-only storage, so their pixels stay readable in
        // software.
        requestOptions.set(Downsampler.ALLOW_HARDWARE_CONFIG, false);

        registry.setDefaultRequestOptions(requestOptions);

        com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder builder = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context);
        // Five screens of ARGB_8888 pixels: on a 1080 by 1920 display that is 1080 x 1920 x 4 x 5
        // bytes, about 41 MB, before the calculator applies its own memory caps.
        builder.setMemoryCacheScreens(5.0f);
        com.bumptech.glide.load.engine.cache.MemorySizeCalculator config = builder.build();
        registry.setMemoryCache(new LruResourceCache(config.getMemoryCacheSize()));
    }

}
