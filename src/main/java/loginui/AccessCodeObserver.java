/*
 * LiveData observer that checks an access-code verification result for the login screen. On a
 * "match" status it stores the entered code in the activity's preferences under the user token key
 * and swaps the access-code form for the login form. A null result or any other status only shows
 * a short toast and leaves the preferences and layout as they were.
 */
package loginui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.listeners.AppConfig;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.LoginActivity;

import verification.VerificationResult;

public final class AccessCodeObserver implements Observer {
    public final LoginActivity activity;
    public final String accessCode;

    public AccessCodeObserver(LoginActivity activity,String accessCode) {
        this.activity = activity;
        this.accessCode = accessCode;
    }

    @Override
    public final void onChanged(Object value) {
        VerificationResult resource = (VerificationResult) value;
        int requestCode = LoginActivity.requestCode;
        LoginActivity loginActivity = this.activity;
        loginActivity.getClass();
        // The null test comes first, so getStatus is called only on a present result.
        if (resource == null || !resource.getStatus().equals("match")) {
            Toast.makeText(loginActivity,R.string.access_code,Toast.LENGTH_SHORT).show();
            return;
        }
        // A fresh editor is taken for each match, and apply writes the token to disk in the
        // background.
        loginActivity.preferencesEditor = loginActivity.preferences.edit();
        loginActivity.preferencesEditor.putString(AppConfig.userToken, this.accessCode);
        loginActivity.preferencesEditor.apply();
        loginActivity.binding.accessCodeLayout.setVisibility(View.GONE);
        loginActivity.binding.loginLayout.setVisibility(View.VISIBLE);
    }
}
