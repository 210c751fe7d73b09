/*
 * Holds two untyped values, b and c, that each of its three methods reads differently: invoke
 * reports that video was disabled to an AnalyticsListener, onNegativeClick forwards a dialog's
 * negative click to PayPalContinueButton.h, and a writes a Sentry ANR marker file. Each method
 * casts b and c to its own types, so an instance works only through the method whose pair it was
 * built with, and any other call throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.cache.AndroidEnvelopeCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class o_2 implements ListenerSet.Event, DialogMaker.NegativeClickListener {
    public final Object b;
    public final Object c;

    public o_2(Object transition, Object name) {
        this.b = transition;
        this.c = name;
    }

    // Writes the ANR timestamp to the last_anr_report marker file in the cache directory.
    public void a(Object event) {
        AnrV2Integration.b_2 anrEvent = (AnrV2Integration.b_2) event;
        AndroidEnvelopeCache markerHelper = (AndroidEnvelopeCache) this.b;
        // Throws NullPointerException here, before any logging, if b is null.
        markerHelper.getClass();
        Long timestampMillis = anrEvent.d;

        ILogger logger = ((SentryAndroidOptions) this.c).getLogger();
        SentryLevel debug = SentryLevel.DEBUG;
        logger.log(debug, "Writing last reported ANR marker with timestamp %d", timestampMillis);

        // The cache directory comes from the options held by the envelope cache in b, not from the
        // options in c that supplied the logger above.
        SentryOptions options = markerHelper.b;
        String cacheDirPath = options.getCacheDirPath();
        if (cacheDirPath == null) {
            options.getLogger().log(debug, "Cache dir path is null, the ANR marker will not be written");
            return;
        }
        File file = new File(cacheDirPath, "last_anr_report");
        // FileOutputStream truncates an existing marker, so the file keeps only the latest
        // timestamp.
        try (OutputStream out = new FileOutputStream(file)) {
            // A null timestamp goes through String.valueOf(Object) and is written as the text
            // null, while 12345 becomes the five characters 12345.
            byte[] bytes = String.valueOf(timestampMillis).getBytes(io.sentry.cache.a_2.g);
            out.write(bytes);
            out.flush();
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e);
        }
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onVideoDisabled((AnalyticsListener.EventTime) b, (DecoderCounters) c);
    }

    @Override
    public void onNegativeClick(DialogMaker dialogMaker) {
        PayPalContinueButton.h(
                (PEnums.TransitionName) b,
                (String) c,
                dialogMaker
        );
    }
}
