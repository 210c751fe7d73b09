/*
 * Runs the sign-in screen and sends the user on once signed in. onCreate sets up email and
 * password validation and wires every button to its handler. When the API auth flag is set and no
 * user token is stored, it hides the login form behind an access-code form. The access code is
 * checked by an enqueued API call whose result lands in LiveData observed by this activity. After
 * a login, onLoginCompleted fetches the user record; SignedInObserver saves it and opens device
 * management, profile selection or the main screen.
 */
package com.calmenix.makkitvseries.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import api.LiveDataCallback;

import app.browse.DispatchingClickListener;
import app.details.listeners.ViewClickDispatcher;
import app.listeners.DismissClickListener;
import app.model.UserDevice;
import app.repository.AuthRepository;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;
import com.calmenix.makkitvseries.ui.search.SearchActionClickHandler;
import com.calmenix.makkitvseries.ui.search.SearchClickHandler;
import com.calmenix.makkitvseries.ui.search.SearchNavClickHandler;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.calmenix.makkitvseries.ui.users.UserProfiles;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.paypal.pyplcheckout.ui.feature.home.customviews.n_2;

import databinding.ActivityLoginBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import loginui.AccessCodeObserver;

import prefs.AuthSession;

import settings.SettingsRepository;

import verification.VerificationResult;

/**
 * Sign-in screen: the access code first when the server's API auth asks for one, then email and
 * password, Google or phone sign-in, sign-up, password reset and the website.
 */
public class LoginActivity extends AppCompatActivity implements Injectable {

    public static final int requestCode = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int LOGIN_FLAGS = 0;

    public SettingsRepository settingsRepository;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public AuthSession sessionManager;
    public AuthRepository authRepository;
    public GoogleSignInClient googleSignInClient;
    public AwesomeValidation validator;
    public ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        googleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);

        // With this style, each validation error shows on its matching TextInputLayout, til_email
        // or til_password.
        validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        validator.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // The password must contain at least one character, and every character must come from
        // this set of letters, digits, punctuation, space and whitespace escapes, so an empty
        // field fails.
        validator.addValidation(this, R.id.til_password, "[A-Za-z0-9!#$%&(){|}~:;<=>?@*+,./^_`\\'\\\" \\t\\r\\n\\f-]+", R.string.err_password);

        // The server's app check turns API auth on; then the form waits for a matching access code.
        if (preferences.getBoolean("ENABLE_API_AUTH", false) && preferences.getString(AppConfig.userToken, null) == null) {
            // Example: with ENABLE_API_AUTH true and no stored user token, only the access-code
            // form shows; a stored token skips that form even when the flag is on.
            binding.accessCodeLayout.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.GONE);
        }
        binding.accessCodeButton.setOnClickListener(v -> verifyAccessCode());
        binding.confirmButton.setOnClickListener(v -> {
            binding.confirmLayout.setVisibility(View.GONE);
            binding.loginForm.setVisibility(View.VISIBLE);
        });

        binding.loginButton.setOnClickListener(new DispatchingClickListener(this, 1));
        binding.forgotPassword.setOnClickListener(new DismissClickListener(this, 7));
        binding.registerButton.setOnClickListener(new ViewClickDispatcher(this, 2));
        binding.googleButton.setOnClickListener(new SearchNavClickHandler(this, 2));
        binding.googleLogo.setOnClickListener(new SearchActionClickHandler(this, 3));
        binding.phoneButton.setOnClickListener(v -> startActivity(new Intent(this, PhoneAuthActivity.class)));
        binding.websiteLink.setOnClickListener(new SearchClickHandler(this, 2));
        binding.skipButton.setOnClickListener(new n_2(this, 3));
    }

    private void verifyAccessCode() {
        // The code is sent exactly as typed, with no trimming and no check for an empty field.
        String accessCode = binding.accessCodeInput.getEditText().getText().toString();
        // A new LiveData is made on every tap. The callback posts the response into it, and the
        // observer, tied to this activity's lifecycle, gets it together with the code that was
        // sent. Tapping again builds a separate pair, so earlier observers stay attached to their
        // own LiveData.
        MutableLiveData<VerificationResult> result = new MutableLiveData<>();
        authRepository.api.verifyAccessCode(accessCode).enqueue(new LiveDataCallback<>(result));
        result.observe(this, new AccessCodeObserver(this, accessCode));
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The session holds the token now; the user's record decides where the app goes on.
     */
    public void onLoginCompleted() {
        // The login call runs on the IO scheduler and delivers on the main thread, because
        // SignedInObserver changes views and starts activities.
        authRepository.login().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignedInObserver());
    }

    /**
     * True when device management is on, this device is not one of the user's and the user already
     * has as many devices as the settings allow.
     */
    private boolean isDeviceLimitReached(UserAuthInfo user) {
        // The limit applies only when device management equals 1; a null device list also means no
        // limit.
        if (settingsRepository.getSettings().getDeviceManagement() != 1 || user.getDevices() == null) {
            return false;
        }
        String deviceId = MediaUtils.getDeviceId(this);
        // A device whose id matches any stored serial number is already registered and is never
        // blocked.
        for (UserDevice device : user.getDevices()) {
            if (deviceId.equals(device.getSerialNumber())) {
                return false;
            }
        }
        // Example: with a maximum of 3, a new device against 3 stored devices gives true; against
        // 2 it gives false.
        return user.getDevices().size() >= settingsRepository.getSettings().getMaxDevices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-OK result for request 9002 shows the cancelled toast; an OK result does
        // nothing here.
        if (requestCode == 9002 && resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.google_sign_in_cancelled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner class, so it can reach this activity's session, settings, binding and navigation.
     */
    private final class SignedInObserver implements Observer<UserAuthInfo> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(UserAuthInfo user) {
            // Saved first, so the session already holds the record whichever screen comes next.
            sessionManager.saveUser(user);
            Intent next;
            if (isDeviceLimitReached(user)) {
                next = new Intent(LoginActivity.this, UserDevicesManagement.class);
                next.putExtra("isDeviceLimitReached", "isDeviceLimitReached");
            } else if (settingsRepository.getSettings().getProfilesEnabled() == 1 && user.getProfiles() != null
                    && !user.getProfiles().isEmpty()) {
                // Profile selection needs profiles enabled (1) and at least one profile on the
                // user.
                next = new Intent(LoginActivity.this, UserProfiles.class);
            } else {
                next = new Intent(LoginActivity.this, BaseActivity.class);
            }
            startActivity(next);
            // finish() takes the login screen off the back stack, so pressing back does not return
            // to it.
            finish();
        }

        @Override
        public void onError(Throwable e) {
            // Any error clears the session and puts the login button back in place of the loader,
            // so the user can try again.
            sessionManager.clear();
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.loader.setVisibility(View.GONE);
            Toast.makeText(LoginActivity.this, R.string.your_token_has_expired_try_to_login_again, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
