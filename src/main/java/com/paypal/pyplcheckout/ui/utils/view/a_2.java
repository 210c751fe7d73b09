/*
 * Handles a tap, with b picking the branch. Branch 2 sends a reset request for the typed email on
 * PasswordForget and reveals the full form once a reply arrives. Branch 3 moves from
 * RegisterActivity to LoginActivity. Any other b ignores the tap.
 */
package com.paypal.pyplcheckout.ui.utils.view;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import api.LiveDataCallback;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.login.PasswordForget;
import com.calmenix.makkitvseries.ui.register.RegisterActivity;

import status.StatusResponse;

/**
 * Click listener shared by several screens: b picks the branch and the type of c.
 */
public final class a_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public a_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 2: {
                // Asks the server to send a reset code to the email; the full form follows.
                PasswordForget activity = (PasswordForget) c;
                // Nothing is sent when validation fails, so no request leaves with a rejected
                // email.
                if (!activity.validation.validate()) {
                    return;
                }
                String email = activity.binding.emailRequestLayout.getEditText().getText().toString();
                // A new MutableLiveData per tap carries the reply. LiveDataCallback fills it when
                // the call ends, and the lambda reacts to it. Each tap adds another observer, tied
                // to the activity's lifecycle.
                MutableLiveData<StatusResponse> result = new MutableLiveData<>();
                activity.viewModel.apiClient.service.requestPasswordReset(email).enqueue(new LiveDataCallback<>(result));
                result.observe(activity, response -> {
                    // A null reply is taken as refusal. The error goes on the request field and
                    // the full form stays hidden.
                    if (response == null) {
                        activity.binding.emailRequestLayout.setError(activity.getString(R.string.reset_code_refused));
                        return;
                    }
                    // Copies the email into the form's own field so it need not be typed twice. It
                    // then replaces the request field and button with the form.
                    activity.binding.emailLayout.getEditText().setText(email);
                    activity.binding.emailRequestLayout.setVisibility(View.GONE);
                    activity.binding.resetButton.setVisibility(View.GONE);
                    activity.binding.formLayout.setVisibility(View.VISIBLE);
                });
                return;
            }
            case 3: {
                RegisterActivity activity = (RegisterActivity) c;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finish removes the register screen, so back from login does not return to it.
                activity.finish();
                return;
            }
        }
    }
}
