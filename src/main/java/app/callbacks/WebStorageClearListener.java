/*
 * Uses one target for several callbacks. In the browser settings it handles the clear-cache
 * preference by deleting all WebStorage data and confirming with a short snackbar. As an RxJava
 * consumer it posts a Report into a MutableLiveData, and the other methods cast target and
 * delegate.
 */
package app.callbacks;

import android.webkit.WebStorage;

import androidx.preference.Preference;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections.BrowserSettingsFragment;
import com.google.android.material.snackbar.Snackbar;
import com.ironsource.kd_2;
import com.ironsource.od_2;

import io.sentry.v0_2;
import io.sentry.w0_2;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;

public final class WebStorageClearListener implements Consumer, com.criteo.publisher.s_2.a_2, od_2, v0_2.b_2, Preference.OnPreferenceClickListener {
    public final Object target;

    public WebStorageClearListener(Object object) {
        this.target = object;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.A1((com.criteo.publisher.s_2) this.target);
    }

    @Override // Consumer
    public final void accept(Object value) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((Report) value);
    }

    @Override // androidx.preference.Preference.d_2
    public final boolean onPreferenceClick(Preference preference) {
        int initMarker = BrowserSettingsFragment.INIT_MARKER;
        BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment) this.target;
        browserSettingsFragment.getClass();
        // deleteAllData clears the storage used by the JavaScript storage APIs for every origin;
        // cookies are handled separately by CookieClearListener.
        WebStorage.getInstance().deleteAllData();
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(browserSettingsFragment.rootView, R.string.pref_browser_clear_cache_done, -1).show();
        return true;
    }

    @Override // io.sentry.v0_2.b_2
    public final Object d() throws IOException {
        // Any IOException from the store call propagates to the caller unchanged.
        return ((w0_2) this.target).o();
    }

    @Override // com.ironsource.od_2
    public final void a(kd_2 event) {
        com.ironsource.sdk.controller.v_2.a((com.ironsource.sdk.controller.v_2) this.target, event);
    }
}
