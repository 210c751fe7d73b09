/*
 * Shows the screen that follows a successful registration. It runs injection and full-screen
 * setup, then sets the toolbar and a continue button listener. Finally it loads the splash image
 * from settings into the logo. The toolbar's home item closes the screen.
 */
package com.calmenix.makkitvseries.ui.register;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.calmenix.makkitvseries.R;
import com.bumptech.glide.Glide;
import com.paypal.pyplcheckout.ui.feature.home.customviews.t_2;

import databinding.RegistrationSucessBinding;

import dagger.android.AndroidInjection;

import settings.SettingsRepository;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.listeners.MediaUtils;

public class RegistrationSucess extends AppCompatActivity {

    public final static int DEFAULT_FLAGS = 0;
    /**
     * Must be injected before onCreate reads getSettings(), otherwise the image load fails.
     */
    public SettingsRepository settings;
    public RegistrationSucessBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so settings is set before the Glide load below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.registration_sucess);

        MediaUtils.hideSystemUi(this, true, 0);
        MediaUtils.applyFullScreen(this);

        MediaUtils.setupToolbar(this, binding.toolbar);
        binding.continueButton.setOnClickListener(new t_2(this, 4));
        Glide.with(getApplicationContext())
                .asDrawable()
                .load(settings.getSettings().getSplashImage())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade())
                .dontAnimate()
                .into(binding.logoImage);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // Home closes the activity. Any other item just shows its title as a short toast.
        if (id == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        // Both branches still pass the item to the superclass and return its result.
        return super.onOptionsItemSelected(item);
    }
}
