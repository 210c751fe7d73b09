/*
 * Dispatches a click by kind, casting target and data to what that kind needs. Kind 2 asks the
 * server for the user's subscription and shows its plans. Kind 0 opens the settings screen and
 * closes a dialog. Any other kind does nothing.
 */
package app.ui.listeners;

import android.view.View;

import app.home.AdController2;
import app.plans.PlansDialog;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

/**
 * Click dispatcher: kind picks what a click does with target and data.
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public GenericClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The profile panel's subscribe button: the plans on the server, to pick one and pay.
                AdController2 fragment = (AdController2) target;
                // The request runs on the I/O scheduler and answers on the main thread, where the
                // plans dialog is shown. The request is added to the fragment's disposables.
                fragment.disposables.add(fragment.authRepository.api.getSubscription(((UserAuthInfo) data).getId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(content -> PlansDialog.show(fragment.requireActivity(), fragment.settingsRepository,
                                content.getPlans()), error -> { }));
                return;
            }

            case 0:
                Context context = (Context) target;
                // The target serves as the context, and the settings screen starts before the
                // dialog in data is closed.
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) data).dismiss();
                return;
        }
    }
}
