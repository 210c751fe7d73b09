/*
 * Handles a user-info response from an auth-related request. On success it closes the dialog,
 * saves the returned user through the auth manager and restarts at the splash screen, finishing
 * the settings activity. On an HTTP error it shows the server's "message" field as a toast; other
 * failures are only printed.
 */
package app.settings.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class LoginObserver implements Observer<UserAuthInfo>
{
    public final SettingsActivity activity;
    public final Dialog dialog;

    public LoginObserver(SettingsActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull UserAuthInfo userAuthInfo) {
        // The dialog is cancelled first so it is closed before the activity that owns it finishes.
        dialog.cancel();
        // The user is saved before the restart, so the stored session already holds it when
        // SplashActivity starts.
        activity.authManager.saveUser(userAuthInfo);
        activity.startActivity(new Intent(activity,SplashActivity.class));
        activity.finish();


    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }
    @Override
    public final void onError(@NotNull Throwable e) {

        if(e instanceof HttpException) {
            HttpException responseBody = (HttpException) e;
            try {
                // Expects a JSON error body such as {"message":"Invalid coupon"}, whose text is
                // shown as-is. If the body cannot be read or lacks a message key, the exception is
                // printed and no toast appears.
                String jsonString = responseBody.response().errorBody().string();
                JSONObject jObj = null;
                jObj = new JSONObject(jsonString);
                String message = jObj.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } catch (IOException | JSONException exception) {
                exception.printStackTrace();
            }
        }
        else
            e.printStackTrace();
    }
}
