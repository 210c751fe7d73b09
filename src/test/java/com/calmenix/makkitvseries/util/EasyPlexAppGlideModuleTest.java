package com.calmenix.makkitvseries.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.GlideRequest;
import util.GlideRequests;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexAppGlideModuleTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    Glide.tearDown();
  }

  @Test
  public void requestsComeFromTheGeneratedApiAndDecodeInFullColour() {
    // The app casts what Glide.with returns; that works only while Glide finds the app's module.
    assertTrue(Glide.with(context) instanceof GlideRequests);
    RequestBuilder<?> request = Glide.with(context).asDrawable();
    assertTrue(request instanceof GlideRequest);
    assertEquals(DecodeFormat.PREFER_ARGB_8888, request.getOptions().get(Downsampler.DECODE_FORMAT));
    assertEquals(Boolean.FALSE, request.getOptions().get(Downsampler.ALLOW_HARDWARE_CONFIG));
  }

  @Test
  public void lowRamDevicesDecodeIn16Bit() {
    shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
    RequestBuilder<?> request = Glide.with(context).asDrawable();
    assertEquals(DecodeFormat.PREFER_RGB_565, request.getOptions().get(Downsampler.DECODE_FORMAT));
  }
}
