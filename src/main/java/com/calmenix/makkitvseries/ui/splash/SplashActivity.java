/*
 * Runs the splash screen. onCreate shows the layout, records network availability in the UI state,
 * schedules a task after splashDelay milliseconds, and hooks up the start button and a
 * remote-config completion handler. innerLeftSplash, which takes the activity, goes straight to
 * BaseActivity when offline. When online it sets up the player and splash image, then picks one
 * outcome: the detection dialog, closing on the VPN check, or a task scheduled after the delay.
 * routeLaunch ends the splash. Scheduled tasks run on the single background thread of scheduler,
 * not on the main thread.
 */
package com.calmenix.makkitvseries.ui.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import databinding.SplashBinding;
import app.handlers.ObservableUiState;
import app.bundles.CastHelper;
import app.handlers.TaskCompletionHandler;
import util.GlideRequests;
import app.ui.listeners.MediaUtils;
import util.GlideRequest;

import api.ApiClient;
import data.AppRepository;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.appodeal.ads.adapters.iab.unified.m_2;
import com.bumptech.glide.Glide;
import com.criteo.publisher.advancednative.q_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.paypal.android.platform.authsdk.otplogin.ui.login.d_2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import languages.LanguageAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import settings.SettingsRepository;
import security.CertificateChecker;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements Injectable
{
    public static final int DEFAULT_DELAY_FLAG = 0;
    /**
     * One thread serves every task scheduled here, so they run one after another in order of their
     * due time.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ViewModelProvider.Factory viewModelFactory;
    public SettingsRepository navigator;
    public SettingsRepository settingsRepository;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SplashBinding splashBinding;
    public ObservableUiState bindingListener;
    /**
     * Non-null switches innerLeftSplash to the detection dialog, which shows this info's label;
     * nothing is scheduled in that case.
     */
    @Nullable
    public ApplicationInfo applicationInfo;
    public FirebaseRemoteConfig firebaseRemoteConfig;
    public CastHelper configHelper;
    public SettingsRepository adsHelper;
    public AppRepository binding;
    public ApiClient apiClient;
    /**
     * Delay in milliseconds used for each scheduled task; onCreate sets it to 3000, so each task
     * fires about three seconds after it is scheduled.
     */
    public long splashDelay;
    /**
     * True, together with a settings getVpnCheck() of 1, makes innerLeftSplash close the app
     * instead of continuing.
     */
    public boolean vpnAllowed;

    /**
     * Shows the detected-app dialog, blocks on VPN or continues after the splash delay;
     * without a network connection it opens {@link BaseActivity} directly.
     */
    public static void innerLeftSplash(SplashActivity baseActivity)
    {
        if (MediaUtils.isNetworkAvailable(baseActivity.getApplicationContext()))
        {
            MediaUtils.setupPlayer(baseActivity.getApplicationContext(), baseActivity.splashBinding.content);
            MediaUtils.hideSystemUi(baseActivity, true, 0);
            ((GlideRequest) ((GlideRequests) Glide.with(baseActivity.getApplicationContext()))
                    .asDrawable().load(baseActivity.settingsRepository.getSettings().getSplashImage()))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .dontAnimate()
                    .into(baseActivity.splashBinding.logo);
            // The three outcomes are exclusive and are checked in this order, so the detection
            // dialog takes precedence over the VPN check. The next step is scheduled only when
            // neither applies.
            if (baseActivity.applicationInfo != null)
            {
                // loadLabel gives the app's user-visible label, so a label of MyApp makes the
                // dialog read "MyApp Detected !".
                String name = baseActivity.applicationInfo.loadLabel(baseActivity.getPackageManager()).toString();
                Dialog dialog = new Dialog(baseActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_sniffer);
                // Cancelable, so back or a touch outside dismisses it; the two buttons get their
                // own listeners below.
                dialog.setCancelable(true);
                WindowManager.LayoutParams lp = q_2.e(dialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(dialog, lp);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.c_2(baseActivity, 1));
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new m_2(baseActivity, 3));
                TextView textView = (TextView) dialog.findViewById(R.id.app_sniffer_name);
                textView.setText(name + " Detected !");
                dialog.show();
                // The params, set to fill the screen, are applied after show() so they act on the
                // window now on screen.
                dialog.getWindow().setAttributes(lp);
            }
            else if (baseActivity.settingsRepository.getSettings().getVpnCheck() == 1 && baseActivity.vpnAllowed)
            {
                // finishAffinity closes this activity and those below it in the same task, then a
                // short toast gives the VPN message.
                baseActivity.finishAffinity();
                Toast.makeText(baseActivity, R.string.vpn_message, Toast.LENGTH_SHORT).show();
            }
            else
            {
                com.amazon.device.ads.h_2 task = new com.amazon.device.ads.h_2(baseActivity, 8);
                long x = baseActivity.splashDelay;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The task runs on the scheduler's background thread after splashDelay
                // milliseconds, 3000 as set in onCreate.
                baseActivity.scheduler.schedule(task, x, timeUnit);
            }
        }
        else
        {
            baseActivity.startActivity(new Intent(baseActivity, BaseActivity.class));
            baseActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The certificate check runs before super.onCreate and before any layout is shown.
        CertificateChecker.verify(this);
        super.onCreate(savedInstanceState);
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Must be set before the schedule call below, which reads it as the delay.
        splashDelay = 3000L;
        splashBinding.setUiState(bindingListener);
        // Stores whether the network is up in the observable UI state just bound, so the layout
        // can react to it.
        bindingListener.watched.set(MediaUtils.isNetworkAvailable(getApplicationContext()));
        com.applovin.impl.adview.r_2 task = new com.applovin.impl.adview.r_2(this, 4);
        long x = splashDelay;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Starts the first delayed task; it runs off the main thread about three seconds after
        // onCreate.
        scheduler.schedule(task, x, timeUnit);
        splashBinding.startButton.setOnClickListener(new d_2(this, 3));
        // TaskCompletionHandler runs once the task returned by a() completes, whether it succeeded
        // or failed.
        firebaseRemoteConfig.a().addOnCompleteListener(new TaskCompletionHandler(this, 5));
    }

    /**
     * Leaves the splash once the checks have passed: to the language choice on the first launch,
     * else to the main screen.
     */
    public static void routeLaunch(SplashActivity activity)
    {
        // getString returns the given default, null, when no language has been stored. A fresh
        // install with empty preferences therefore goes to ConfiigurationFirstLaunch, and any
        // stored language goes to BaseActivity.
        boolean firstLaunch = activity.prefs.getString(LanguageAdapter.LANGUAGE_KEY, null) == null;
        activity.startActivity(new Intent(activity, firstLaunch ? ConfiigurationFirstLaunch.class : BaseActivity.class));
        // finish takes the splash off the back stack so back does not return to it.
        activity.finish();
    }
}
