/*
 * Bridges one target object to several callback interfaces, and each method casts it to the type
 * that entry point expects. accept branches on kind: kind 0 posts ShowCredits to a
 * MutableLiveData, and any other kind treats the target as a settings fragment reacting to
 * text-dialog events. onComplete finishes a Play Services task on the app object by applying the
 * config and storing the API URL it yields.
 */
package app.callbacks;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections.BehaviorSettingsFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.e2_2;
import io.sentry.v0_2;
import io.sentry.w0_2;

import app.common.Provider;
import app.dialogs.TextInputDialogFragment;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

import showdata.ShowCredits;

import java.io.IOException;

public final class CompleteAdapter implements Consumer, v0_2.b_2, e2_2, Provider, OnCompleteListener {
    // selects which of the accept() branches this instance handles
    public final int kind;
    public final Object target;

    public CompleteAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((androidx.lifecycle.MutableLiveData) target).postValue(((ShowCredits) value));
                break;
            // Every kind other than 0 lands here. Only a negative-button click on the dialog
            // tagged custom_battery_dialog has an effect; other tags, a null tag and other event
            // types are ignored.
            default:
                BehaviorSettingsFragment fragment = (BehaviorSettingsFragment) target;
                TextInputDialogFragment.DialogEvent event = (TextInputDialogFragment.DialogEvent) value;
                // getClass throws NullPointerException here if the target is null, before any
                // event field is read.
                fragment.getClass();
                String tag = event.tag;
                if ((tag != null) && (tag.equals("custom_battery_dialog"))) {
                    TextInputDialogFragment.DialogEventType type = event.type;
                    if (type == TextInputDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED) {
                        fragment.onCustomBatteryDialogDeclined();
                    }
                }
        }
    }

    @Override
    public String b() {
        return ((SentryAndroidOptions) target).getOutboxPath();
    }

    @Override
    public Object d() throws IOException {
        return ((w0_2) target).w();
    }

    @Override
    public void onComplete(Task task) {
        EasyPlexApp app = (EasyPlexApp) target;
        app.getClass();
        if (task.isSuccessful()) {
            Timber.tag("TAG").i("onActivate: %s", task.getResult());
            // applyConfig runs before getApiUrl, so the URL stored under apiUrl is read after the
            // config has been applied.
            app.configHelper.applyConfig();
            String apiUrl = app.configHelper.getApiUrl();
            app.sharedPreferencesEditor.putString("apiUrl", apiUrl);
            app.sharedPreferencesEditor.apply();
            return;
        }
        // On failure nothing is applied or stored; only the task's exception is logged.
        Timber.tag("TAG").e(task.getException());
    }
}
