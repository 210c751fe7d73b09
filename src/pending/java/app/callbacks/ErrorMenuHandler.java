/*
 * Holds one target whose type depends on the role it plays: error handling for RxJava streams,
 * removal of a snapshot observer, applying track selection to a player, or a guarded event store
 * call. Only accept reads kind, and the other roles cast target directly.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.BrowserActivity;
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import collections.CollectionUtils;
import handles.Registration;
import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;
import snapshots.SnapshotState;

public final class ErrorMenuHandler implements Consumer, SynchronizationGuard.CriticalSection, Registration.Handle, com.stripe.android.stripe3ds2.views.e_2.a_2 {
    public final int kind;
    public final Object target;

    public ErrorMenuHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void a() {
        Function2 function2 = (Function2) this.target;
        // The read, the minus and the write-back of the static observers collection happen under
        // SnapshotState.lock, so a concurrent change cannot be lost between reading and assigning.
        synchronized (SnapshotState.lock) {
            SnapshotState.observers = CollectionUtils.minus((Iterable) SnapshotState.observers, function2);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // Consumer
    public final void accept(Object value) {
        Object target = this.target;
        int kind = this.kind;
        // The cast applies to both kinds, so the browser branch also requires a Throwable even
        // though it ignores it.
        Throwable error = (Throwable) value;
        switch (kind) {
            case 0:
                GenresViewModel genresViewModel = (GenresViewModel) target;
                genresViewModel.getClass();
                Timber.d("In onError()%s", error.getMessage());
                return;
            default:
                BrowserActivity browserActivity = (BrowserActivity) target;
                // Any error unchecks the menu item and rebuilds the menu, mirroring the
                // Boolean-setting branch of GenresObserver.
                browserActivity.menuChecked = Boolean.FALSE;
                browserActivity.invalidateOptionsMenu();
                return;
        }
    }

    public final void b(TrackSelectionParameters trackSelectionParameters) {
        ((Player) this.target).setTrackSelectionParameters(trackSelectionParameters);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return ((EventStore) this.target).H();
    }
}
