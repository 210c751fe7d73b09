/*
 * Adapts one held target object to many callback interfaces, so a single instance can be passed
 * wherever any of them is expected. Each method casts target to the type its interface needs and
 * forwards to it, mostly through a static call that takes target as its first argument. Only
 * accept reads callback_field, posting a StatusResponse into LiveData or recording an md5 failure.
 * The target must match the interface the instance is called through, or the cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.util.Log;

import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.tl_2;

import io.sentry.c2_2;
import io.sentry.c4_2;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import app.checksum.ChecksumInfo;
import app.checksum.ChecksumViewModel;
import status.StatusResponse;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * callback_field selects the accept branch: 0 posts StatusResponse, and any other value handles an
 * md5 failure.
 */
public final class AnalyticsCallback implements Consumer, IntroductoryOverlay.OnOverlayDismissedListener, androidx.arch.core.util.Function, com.criteo.publisher.s_2.a_2, ListenerSet.Event, ProgressiveMediaExtractor.Factory, com.ironsource.a0_2, c2_2 {
    /**
     * Fixed at construction; the other methods ignore it.
     */
    public final int callback_field;
    /**
     * Shared by every method, but each casts it to a different type, so only the methods whose
     * cast matches the constructor argument can run.
     */
    public final Object target;

    public AnalyticsCallback(Object obj, int i) {
        this.callback_field = i;
        this.target = obj;
    }

    @Override // com.ironsource.a0_2
    public com.ironsource.x_2 a(com.ironsource.y_2 request) {
        // Passes target and request to the static tl_2.k and returns its result unchanged.
        return tl_2.k((tl_2) this.target, request);
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.v1((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (this.callback_field) {
            case 0:
                ((androidx.lifecycle.MutableLiveData) target).postValue((StatusResponse) obj);
                return;
            default:
                Throwable error = (Throwable) obj;
                ChecksumViewModel checksumViewModel = (ChecksumViewModel) target;
                // getClass on a null target throws NullPointerException before anything is logged.
                checksumViewModel.getClass();
                Log.e("e", "md5 calculation error: " + Log.getStackTraceString(error));
                ChecksumInfo info = checksumViewModel.info;
                // A failure still moves md5State to CALCULATED, just as a success does in
                // CallbackDispatcher, while md5 keeps its earlier value.
                info.md5State = ChecksumInfo.State.CALCULATED;
                // The notification follows the assignment, so observers that reread md5State see
                // CALCULATED.
                info.notifyPropertyChanged(13);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.F((com.applovin.impl.sdk.ad.b_2) this.target, (com.applovin.impl.tl_2) obj);
    }

    // Records the session start time once, if it is not known yet
    @Override
    public void d(io.sentry.h0_2 scope) {
        AtomicLong startTime = ((io.sentry.android.core.d0_2) this.target).b;
        // Zero means the time is not yet recorded; once it is set, later calls leave it alone.
        if (startTime.get() == 0L) {
            c4_2 session = scope.getSession();
            if (session != null) {
                Date started = session.b;
                // A null start date leaves startTime at 0, so a later call can try again.
                if ((started == null ? null : (Date) started.clone()) != null) {
                    // Stores epoch milliseconds, e.g. a start 1.5 s after the epoch is stored as
                    // 1500.
                    startTime.set(((Date) started.clone()).getTime());
                }
            }
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // ExoPlayer raises this analytics event through its own collector; the obfuscated listener method of
        // this merged copy is not in the library API, so the case is left out.
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId id) {
        // Each call builds a new BundledExtractorsAdapter over the same ExtractorsFactory target;
        // the PlayerId is not used.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    /**
     * Drops the activity's reference to the overlay once it has been dismissed.
     */
    @Override // com.google.android.gms.cast.framework.IntroductoryOverlay.OnOverlayDismissedListener
    public void onOverlayDismissed() {
        ((StreamingetailsActivity) this.target).introOverlay = null;
    }
}
