/*
 * Feeds RxJava results into UI state. Kind 0 posts a GenresByID into a MutableLiveData. Any other
 * kind stores a Boolean as the browser activity's menu check state and rebuilds its options menu.
 * As a SynchronizationGuard critical section, execute returns the result of a
 * ClientHealthMetricsStore call and ignores kind.
 */
package app.callbacks;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.BrowserActivity;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.reactivex.rxjava3.functions.Consumer;

public final class GenresObserver implements Consumer, SynchronizationGuard.CriticalSection{
    public final int kind;
    public final Object target;

    public GenresObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Consumer
    public final void accept(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.MutableLiveData) target).postValue((GenresByID) value);
                return;
            default:
                Boolean enabled = (Boolean) value;
                int initMarker = BrowserActivity.INIT_MARKER;
                BrowserActivity browserActivity = (BrowserActivity) target;
                browserActivity.getClass();
                // The flag is set before invalidateOptionsMenu so the rebuilt menu reads the new
                // value; ErrorMenuHandler's error branch sets it to FALSE the same way.
                browserActivity.menuChecked = enabled;
                browserActivity.invalidateOptionsMenu();
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return ((ClientHealthMetricsStore) this.target).f();
    }
}
