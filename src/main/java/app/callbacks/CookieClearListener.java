/*
 * Adapts one stored object to several callback interfaces. Each method that uses it casts it to
 * the type its role needs. As a preference click handler it wipes all WebView cookies and confirms
 * with a snackbar. As an RxJava consumer it posts a HomeContent into a MutableLiveData, and as a
 * Firebase component factory it builds a DefaultHeartBeatController. The role the caller uses
 * decides what target must hold; a mismatch fails with ClassCastException on the first call.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.preference.Preference;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections.BrowserSettingsFragment;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import app.model.HomeContent;
import io.reactivex.rxjava3.functions.Consumer;
import utils.AppUtils;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class CookieClearListener implements Consumer, com.criteo.publisher.s_2.a_2, ListenerSet.Event, ComponentFactory, Preference.OnPreferenceClickListener {
    /**
     * Its type depends on which callback role this instance plays, and no method checks that type
     * before casting.
     */
    public final Object target;

    public CookieClearListener(Object object) {
        this.target = object;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.y1((com.criteo.publisher.s_2) this.target);
    }

    @Override // Consumer
    public final void accept(Object value) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((HomeContent) value);
    }

    @Override // androidx.preference.Preference.d_2
    public final boolean onPreferenceClick(Preference preference) {
        int initMarker = BrowserSettingsFragment.INIT_MARKER;
        BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment) this.target;
        // getClass() is called only for its side effect: a null fragment throws
        // NullPointerException here, before any cookie is removed.
        browserSettingsFragment.getClass();
        Pattern pattern = AppUtils.pattern;
        CookieManager instance = CookieManager.getInstance();
        // Passing null means no callback reports completion. flush() then writes the cookie store
        // to persistent storage, so the cleared state is not lost if the process ends soon after.
        instance.removeAllCookies(null);
        instance.flush();
        // -1 is Snackbar.LENGTH_SHORT; returning true tells the preference framework the click was
        // handled.
        Snackbar.make(browserSettingsFragment.rootView, R.string.pref_browser_delete_cookies_done, -1).show();
        return true;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // ExoPlayer raises this analytics event through its own collector; the obfuscated listener method of
        // this merged copy is not in the library API, so the case is left out.
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // The Qualified key held in target picks which Executor the container supplies; the other
        // dependencies are looked up by class in the same container.
        return new DefaultHeartBeatController(componentContainer.a(Context.class), componentContainer.a(FirebaseApp.class).f(), componentContainer.b(HeartBeatConsumer.class), componentContainer.c(UserAgentPublisher.class), (Executor) componentContainer.f((Qualified) this.target));
    }
}
