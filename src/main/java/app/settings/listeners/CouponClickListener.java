/*
 * Reads the coupon typed into the dialog's text field and, when it is not empty, sends it with the
 * signed-in user's id to the API service's redeem-coupon call. The request runs on the IO
 * scheduler. Its result is delivered on the Android main thread to a LoginObserver that holds the
 * same dialog.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class CouponClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;
    public final EditText couponInput;

    public CouponClickListener(SettingsActivity activity, Dialog dialog, EditText couponInput) {
        this.activity = activity;
        this.dialog = dialog;
        this.couponInput = couponInput;
    }

    @Override
    public void onClick(View v) {
        String coupon = couponInput.getText().toString();
        // An empty field only shows a toast; no request is made and the dialog stays open.
        if (coupon.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), R.string.please_enter_a_coupon_code_before_coutinue, Toast.LENGTH_SHORT).show();
        } else {
            ApiClient apiClient = activity.apiClient;
            // The session id is sent as text, so an id of 42 goes out as "42".
            String userId = String.valueOf(activity.authManager.getSession().getId());
            apiClient.service.redeemCoupon(coupon, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginObserver(activity, dialog));
        }
    }
}
