/*
 * Adapts one owner object to five RxJava and Cast callback roles, casting owner to the type each
 * needs. subscribe builds a Flowable source over a SettingsStore's SharedPreferences: it registers
 * a change listener bound to the emitter and removes it again when the subscription ends. Other
 * methods post a ResultData into LiveData, map any value to the held BrowserBookmark, and pass an
 * episode fragment's selected item to its callback.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.google.android.gms.cast.framework.CastStateListener;

import com.paypal.pyplcheckout.common.events.ResultData;
import app.settings.ListenerUnregisterAction;
import app.settings.PreferenceChangeListener;
import app.settings.SettingsStore;
import app.ui.media.EpisodesAdapter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class CastStateHandler implements Consumer, CastStateListener, Function, Action, FlowableOnSubscribe {

    public final Object owner;

    public CastStateHandler(Object obj) {
        owner = obj;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        SettingsStore settingsStoreImpl = (SettingsStore) owner;
        settingsStoreImpl.getClass();
        PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener(emitter);
        // If the downstream has already cancelled, nothing is registered, so no listener is left
        // behind with nothing to remove it.
        if (emitter.isCancelled()) {
            return;
        }
        // SharedPreferences holds change listeners only weakly, so the reference kept by the
        // cancellable below also keeps this listener alive for the subscription.
        settingsStoreImpl.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        // Unregisters the preference listener when the subscription ends
        ListenerUnregisterAction listenerUnregisterAction = new ListenerUnregisterAction(settingsStoreImpl, preferenceChangeListener);
        Cancellable cancellable = listenerUnregisterAction::run;
        // The emitter runs the cancellable on cancellation and on completion or error, which
        // unregisters the listener in each case.
        emitter.setCancellable(cancellable);
    }

    @Override
    public void accept(Object obj) {
        ((androidx.lifecycle.MutableLiveData) owner).postValue((ResultData) obj);
    }

    @Override
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        // The Long input is ignored: inputs 1 and 5 both yield the same BrowserBookmark.
        return (BrowserBookmark) owner;
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public void onCastStateChanged(int i) {
        int requestCode = BaseActivity.REQUEST_CODE;
        BaseActivity baseActivity = (BaseActivity) owner;
        if (i == 1) {
            baseActivity.getClass();
        } else {
            baseActivity.getClass();
        }
    }

    @Override
    public void run() {
        EpisodesAdapter episodeFragment = ((EpisodesAdapter.EpisodeActionHelper) owner).fragment;
        // selectedItem is read when run executes, so the item selected at that moment is passed
        // on.
        episodeFragment.callback.onSelected(episodeFragment.selectedItem);
    }
}
