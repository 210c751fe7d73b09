/*
 * Holds one target object and implements many single-method callback interfaces by casting it to
 * the type each needs and forwarding to it. Unlike the other dispatchers it has no selector field,
 * so each method has one fixed behavior. Callers must pass a target that matches the interface the
 * instance will be called through, since a mismatch fails with ClassCastException. Several methods
 * are static forwards that take target as their first argument.
 */
package app.callbacks;

import android.view.Display;

import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;
import com.applovin.impl.hc;
import com.applovin.impl.i8_2;
import com.applovin.impl.sl_2;
import com.applovin.impl.tl_2;
import com.applovin.impl.zg;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.mobilefuse.sdk.MobileFuseBannerAd;
import com.mobilefuse.sdk.internal.AdRefresher;
import com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import io.sentry.c2_2;

import java.util.concurrent.atomic.AtomicReference;

import repositories.CommentRepository;
import r1.o_2;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class ForwardingCallback implements Consumer, zg.a_2, hc.a_2, androidx.arch.core.util.Function, com.criteo.publisher.s_2.a_2, AdRefresher.Listener, VmLogoutListener, c2_2, r1.i_2, Action {

    public final Object target;

    public ForwardingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.I1((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) this.target;
        Throwable error = (Throwable) obj;
        streamingDetailViewModel.getClass();
        Object[] args = {error.getMessage()};
        // Logs only the error message, so a null message prints as "null" and no stack trace is
        // kept.
        Timber.i("In onError()%s", args);
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.L((com.applovin.impl.sdk.ad.b_2) this.target, (tl_2) obj);
    }

    @Override
    public final double b(double value) {
        o_2 colorSpace = (o_2) this.target;
        // Passes value through k.b and then clamps the result into [e, f] with coerceIn; e.g. with
        // e = 0 and f = 1, 1.2 becomes 1 and -0.1 becomes 0, and coerceIn throws
        // IllegalArgumentException if e > f.
        return kotlin.ranges.RangesKt.coerceIn(colorSpace.k.b(value), colorSpace.e, colorSpace.f);
    }

    @Override
    public final void d(io.sentry.h0_2 scope) {
        // Copies the scope's current user into the shared AtomicReference, so the value can be
        // read from another thread after this callback returns.
        io.sentry.protocol.a0_2 user = scope.getUser();
        ((AtomicReference) this.target).set(user);
    }

    @Override // com.mobilefuse.sdk.internal.AdRefresher.Listener
    public final void onAdRefresh() {
        MobileFuseBannerAd.b((MobileFuseBannerAd) this.target);
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener
    public final void onTaskCompleted() {
        MainPaysheetViewModel.x((MainPaysheetViewModel) this.target);
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
        // Both fields are read when run executes, not when the callback is created, so the resume
        // held at that moment is saved.
        CommentRepository mediaRepository = easyPlexMainPlayer.mediaRepository;
        Resume resume = easyPlexMainPlayer.resume;
        mediaRepository.resumeDao.save(resume);
    }

    @Override
    public final void a(zg source) {
        // The zg source must be an sl_2, or the cast throws ClassCastException.
        i8_2.a((i8_2) this.target, (sl_2) source);
    }

    @Override
    public final void a(Object obj) {
        // Forwards target, cast to s_0_2's nested a_2 type, and obj, cast to s0_2, to the static
        // r0_2.I.
        com.applovin.impl.r0_2.I((com.applovin.impl.s0_2.a_2) this.target, (com.applovin.impl.s0_2) obj);
    }
}
