/*
 * Gathers several unrelated library callbacks into one stateless class. It builds Facebook Graph
 * POST requests, maps an input through ge_2.y, rebuilds a TrackGroupArray from a Bundle, reports a
 * device form-factor string, and ignores playback reports. Its static helpers join strings and
 * append to messages before passing them to logging calls. There are no fields, so no method
 * depends on another or on call order.
 */
package com.calmenix.makkitvseries.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.applovin.impl.ge_2;
import com.applovin.impl.tl_2;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Function;
import playback.PlaybackStatsReporter;

public final class AppPlatformAdapter implements
        PlaybackStatsReporter, Function, FacebookSdk.GraphRequestCreator, Bundleable.Creator<TrackGroupArray>, LibraryVersionComponent.VersionExtractor {

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback) {
        // Passes all four arguments through to FacebookSdk.e unchanged.
        return FacebookSdk.e(accessToken, graphPath, graphObject, callback);
    }

    @Override
    public Object apply(Object input) {
        // The input must be a tl_2; any other type throws ClassCastException here.
        return ge_2.y((tl_2) input);
    }

    @Override
    public TrackGroupArray fromBundle(Bundle bundle) {
        // The key is field index 0 rendered in maximum radix, and it must match the key the writer
        // used for the group list.
        ArrayList<Bundle> bundles = bundle.getParcelableArrayList(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0));

        // A bundle without that key gives an empty TrackGroupArray, not null.
        if (bundles == null) {
            return new TrackGroupArray();
        } else {
            // Each inner Bundle becomes a TrackGroup through TrackGroup.CREATOR, keeping list
            // order.
            List<TrackGroup> trackGroups = BundleableUtil.fromBundleList(TrackGroup.CREATOR, bundles);
            return new TrackGroupArray(trackGroups.toArray(new TrackGroup[0]));
        }
    }

    @Override
    public String d(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are tested in a fixed order and the first match wins, so a device that reports
        // both television and watch returns "tv".
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            return "tv";
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return "watch";
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return "auto";
        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
            return "embedded";
        } else {
            // Phones and any device without the listed features get an empty string.
            return "";
        }
    }

    /**
     * Playback reports are accepted and discarded.
     */
    @Override
    public void onReport(String sessionId, long totalDurationMs,long timeSinceLastReportMs, long totalPlayedNs) {
        // Do nothing
    }

    public static String concatWithChar(char divider, String first, String second) {
        // The divider is appended after the second string, not between the two: ('-', "a", "b")
        // gives "ab-".
        return new StringBuilder(first).append(second).append(divider).toString();
    }

    public static void logMessage(int priority, int code, String append, String tag, StringBuilder message) {
        // The caller's builder is changed in place and keeps the appended text after the call.
        message.append(append);
        sg.bigo.ads.common.l.a_2.a(priority, code, tag, message.toString());
    }

    public static void logEvent(String eventId, String messagePrefix, String tag) {
        // String.valueOf turns a null eventId into "null", so ("42", "id=", tag) logs "id=42"; a
        // null prefix throws NullPointerException.
        zzea.zzf(tag, messagePrefix.concat(String.valueOf(eventId)));
    }
}
