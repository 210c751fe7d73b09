/*
 * Wraps one target object for many callback interfaces, and each method casts target to the type
 * it needs and forwards to it. Only accept reads callback_field: 0 logs a LoginViewModel error
 * through Timber, and any other value stores a finished md5 hash in a ChecksumViewModel's
 * ChecksumInfo. The target must be the type the called method expects, or the cast fails with
 * ClassCastException.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.amazon.aps.ads.util.ApsMraidHandler;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ironsource.e6_2;

import io.sentry.b2_2;
import io.sentry.z1_2;

import java.io.File;
import java.util.List;

import app.checksum.ChecksumInfo;
import app.checksum.ChecksumViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class CallbackDispatcher implements Consumer, com.criteo.publisher.s_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, com.ironsource.a0_2, DTBMRAIDCloseButtonListener, b2_2.a_2, FileDownloadTask.Callback {

    public final Object target;
    public final int callback_field;

    public CallbackDispatcher(Object obj, int i) {
        this.callback_field = i;
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.d((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (this.callback_field) {
            case 0:
                LoginViewModel loginViewModel = (LoginViewModel) target;
                Throwable error = (Throwable) obj;
                // getClass on a null target throws NullPointerException before logging.
                loginViewModel.getClass();
                Object[] args = {error.getMessage()};
                // Only the message is logged, not the stack trace; a null message is printed as
                // "null".
                Timber.i("In onError()%s", args);
                return;
            default:
                String hash = (String) obj;
                ChecksumInfo info = ((ChecksumViewModel) target).info;
                // md5 is set and announced before md5State changes, so an observer that reacts to
                // CALCULATED already finds the hash in place.
                info.md5 = hash;
                info.notifyPropertyChanged(12);
                info.md5State = ChecksumInfo.State.CALCULATED;
                info.notifyPropertyChanged(13);
                return;
        }
    }

    @Override // com.ironsource.a0_2
    public com.ironsource.x_2 a(com.ironsource.y_2 request) {
        return e6_2.k((e6_2) this.target, request);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        ((Uploader) this.target).i.e();
        return null;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMetadata((Metadata) this.target);
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.target, file);
    }

    @Override // com.amazon.device.ads.DTBMRAIDCloseButtonListener
    public void useCustomButtonUpdated() {
        // Forwards the close-button update to the static ApsMraidHandler.e with target as its
        // argument.
        ApsMraidHandler.e((ApsMraidHandler) this.target);
    }

    @Override // io.sentry.b2_2.a_2
    public void a(z1_2 context) {
        io.sentry.h0_2 scope = (io.sentry.h0_2) this.target;
        z1_2 freshContext = new z1_2();
        // scope.j receives a newly built z1_2, not the context passed in.
        scope.j(freshContext);
    }
}
