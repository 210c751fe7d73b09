/*
 * Shared click listener whose kind field picks one of three actions on a target passed as a plain
 * Object. Kind 0 reads the password-reset form of a PasswordForget screen, clears old errors,
 * hides the keyboard, shows progress and sends a reset request whose outcome arrives through a
 * MutableLiveData that the screen observes. Kind 1 passes the target and the clicked view to
 * s7_2.a. Any other kind clicks the player's action button. The target must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package loginui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;

import api.ApiClient;
import api.LiveDataCallback;

import com.calmenix.makkitvseries.ui.login.PasswordForget;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.inmobi.media.s7_2;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object o,int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                PasswordForget passwordForgetActivity = (PasswordForget)this.target;
                // getEditText is used directly, so each of these layouts must hold an EditText.
                String email = passwordForgetActivity.binding.emailLayout.getEditText().getText().toString();
                String code = passwordForgetActivity.binding.codeLayout.getEditText().getText().toString();
                String password = passwordForgetActivity.binding.passwordLayout.getEditText().getText().toString();
                String passwordConfirm = passwordForgetActivity.binding.passwordConfirmLayout.getEditText().getText().toString();
                // Errors and validation state from an earlier attempt are cleared before the new
                // request, so old messages do not stay on screen.
                passwordForgetActivity.binding.emailRequestLayout.setError(null);
                passwordForgetActivity.binding.emailLayout.setError(null);
                passwordForgetActivity.binding.passwordLayout.setError(null);
                passwordForgetActivity.binding.passwordConfirmLayout.setError(null);
                passwordForgetActivity.validation.clear();
                View currentFocus = passwordForgetActivity.getCurrentFocus();
                // The keyboard is hidden only when some view has focus, because the window token
                // comes from that view.
                if (currentFocus != null) {
                    ((InputMethodManager) passwordForgetActivity.getSystemService(
                            "input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(),
                            0);
                }
                // The form is hidden and the progress bar shown while the request runs.
                passwordForgetActivity.binding.progressBar.setVisibility(View.VISIBLE);
                passwordForgetActivity.binding.formLayout.setVisibility(View.GONE);
                ApiClient apiClient = passwordForgetActivity.viewModel.apiClient;
                MutableLiveData resetResult = new MutableLiveData<>();
                // enqueue runs the call off the calling thread, and the callback is given
                // resetResult to carry the outcome.
                apiClient.service.resetPassword(email, code, password, passwordConfirm).enqueue(new LiveDataCallback(resetResult));
                // Observing with the activity as lifecycle owner delivers updates only while it is
                // active and drops the observer when it is destroyed.
                resetResult.observe(passwordForgetActivity,
                        new com.paypal.android.platform.authsdk.captcha.analytics.a_2(passwordForgetActivity, 4));
                break;
            case 1:
                s7_2 adView = (s7_2) target;
                s7_2.a(adView, view);
                break;
            default:
                int requestCode = EasyPlexMainPlayer.requestCode;
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                // Clicking the action button reuses whatever click handling that button already
                // has.
                easyPlexMainPlayer.binding.actionButton.performClick();

                break;
        }
    }
}
