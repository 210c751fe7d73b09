/*
 * Runs phone sign-in as a sequence of callbacks. VerificationCallbacks receives the outcome of a
 * verification: it stores the verification id and resend token on the activity, shows the code
 * field, wires the resend button and starts a 60-second countdown. A credential that completes
 * without typing goes to the auth task with TaskCompletionHandler. onAuthVerified then logs in
 * through the repository on the io scheduler and lets AuthErrorObserver handle the answer on the
 * main thread. countDownTimer is shared state that the callbacks set and clear, and that onDestroy
 * cancels.
 */
package com.calmenix.makkitvseries.ui.users;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import api.ApiClient;

import app.handlers.AuthErrorObserver;
import app.handlers.DialogClickListener;
import app.handlers.MultiClickListener;
import app.handlers.SwitchClickListener;
import app.handlers.TaskCompletionHandler;
import app.repository.AuthRepository;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import databinding.ActivityPhoneAuthBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import prefs.AuthSession;

/**
 * Sign-in with a phone number: Firebase sends a code to it, and the code signs the user in.
 */
public class PhoneAuthActivity extends AppCompatActivity implements Injectable {

    public AuthRepository authRepository;
    public ApiClient apiClient;
    public AuthSession authManager;
    public FirebaseAuth firebaseAuth;
    public ActivityPhoneAuthBinding binding;
    public VerificationCallbacks verificationCallbacks;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String verificationId;
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_auth);
        binding.sendButton.setOnClickListener(new SwitchClickListener(this, 0));
        // The code is read inside the lambda, so the text in the field at the moment of the click
        // is used, not the empty text present during onCreate.
        binding.verifyButton.setOnClickListener(v ->
                new MultiClickListener(0, this, binding.otpCode.getText().toString()).onClick(v));
    }

    /**
     * The phone user is verified on the server: the user's record decides the next screen.
     */
    public static void onAuthVerified(PhoneAuthActivity activity) {
        // Static and given the activity, so callers outside the activity can start the login.
        // Results are delivered on the main thread because the observer touches the activity.
        activity.authRepository.login().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver(activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from writing into views of a destroyed activity. It is
        // null when no code was sent or the countdown already ended.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public static final class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

        public final PhoneAuthActivity activity;

        public VerificationCallbacks(PhoneAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            // Both values are overwritten each time a code is sent, so only the latest request's
            // id and token are kept.
            activity.verificationId = verificationId;
            activity.resendToken = token;
            activity.binding.otpLayout.setVisibility(View.VISIBLE);
            // The country code text is prefixed directly, with no separator, to the typed number
            // to form the full number that a resend uses.
            String phoneNumber = activity.binding.countryCode.getText().toString() + activity.binding.phoneNumber.getText();
            activity.binding.resendButton.setOnClickListener(new DialogClickListener(0, activity, phoneNumber));
            // A resend waits until the 60 seconds of the first request have passed.
            activity.countDownTimer = new CountDownTimer(60_000, 1_000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are shown in whole seconds, rounded down, so 59
                    // 400 left shows 59.
                    activity.binding.countdown.setText(activity.getString(R.string.countdown_seconds, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    activity.binding.countdown.setText("");
                    // Nulling the field tells onDestroy there is nothing left to cancel.
                    activity.countDownTimer = null;
                }
            }.start();
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // Firebase calls this when a credential is obtained without the user typing the code.
            // That credential goes straight to the activity's FirebaseAuth, and its task result
            // goes to TaskCompletionHandler case 0.
            activity.firebaseAuth.d(credential).addOnCompleteListener(new TaskCompletionHandler(activity, 0));
        }

        @Override
        public void onVerificationFailed(FirebaseException exception) {
            // The failure is only shown as a toast; the activity state is left as it was, so the
            // user can try again.
            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
