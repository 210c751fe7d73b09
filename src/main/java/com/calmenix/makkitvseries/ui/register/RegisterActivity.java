/*
 * Builds the signup screen. The page is set to full screen, and validation rules are attached to
 * the name, email and password input layouts. The splash image from settings is loaded into the
 * logo, and click handlers are attached to the register and login buttons. onDestroy clears
 * Glide's memory cache.
 */
package com.calmenix.makkitvseries.ui.register;

import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import click.ViewClickListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.Glide;

import databinding.ActivitySignupBinding;

import dagger.android.AndroidInjection;

import prefs.AuthSession;
import settings.SettingsRepository;

import api.ApiClient;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.listeners.MediaUtils;

public class RegisterActivity extends AppCompatActivity implements Injectable {

    public final static int DEFAULT_FLAGS = 0;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read in onCreate for the splash image, so it must be injected before use.
     */
    public SettingsRepository settings;

    public ApiClient repository;

    public AuthSession viewModel;

    public AwesomeValidation validation;

    public ActivitySignupBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fields such as settings are filled before
        // anything below reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(RegisterActivity.this, R.layout.activity_signup);
        MediaUtils.hideSystemUi(this, true, 0);
        MediaUtils.applyFullScreen(this);
        validation = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);

        // The name needs at least one non-whitespace character on some line. For example "   "
        // fails and " Ann" passes.
        validation.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validation.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // The password needs one or more characters, each a letter, digit, listed punctuation
        // mark, space, tab, CR, LF or FF. "pass word1" passes, but a value containing "é" fails.
        validation.addValidation(this, R.id.til_password, "[A-Za-z0-9!#$%&(){|}~:;<=>?@*+,./^_`\\'\\\" \\t\\r\\n\\f-]+", R.string.err_password);

        MediaUtils.setupToolbar(this, binding.toolbar);
        // Uses the application context, so the load is not tied to this activity's lifecycle.
        Glide.with(getApplicationContext())
                .asDrawable()
                .load(settings.getSettings().getSplashImage())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade())
                .dontAnimate()
                .into(binding.logoImage);

        binding.registerButton.setOnClickListener(new ViewClickListener(this, 0));

        binding.loginButton.setOnClickListener(new com.paypal.pyplcheckout.ui.utils.view.a_2(this, 3));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory bitmaps when the screen closes.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

}
