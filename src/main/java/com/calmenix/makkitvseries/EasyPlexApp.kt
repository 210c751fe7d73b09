/*
 * Starts the app's optional services when the process launches. onCreate first runs dependency
 * injection to fill the injected fields, then reads the settings repository to choose which
 * services to start. The download notifier, the context holder and each ad network start only when
 * their setting flag equals 1 or their id or key is non-null. The application context is kept in a
 * companion field so static code such as getAppSignature can reach it, and that field is set only
 * during onCreate.
 */
package com.calmenix.makkitvseries

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import ads.AdMobInitListener
import base.BaseApplication
import app.bundles.CastHelper
import app.callbacks.CompleteAdapter
import settings.SettingsRepository
import dialogs.PlayerDialogFactory
import holders.ContextHolder
import dagger.android.HasAndroidInjector
import app.ui.listeners.AppConfig
import timber.log.Timber
import notifications.DownloadNotifier

import com.calmenix.makkitvseries.di.AppInjector
import com.applovin.impl.adview.d0_2
import com.applovin.impl.ey_2
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stringcare.library.SC
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.zenvovel.ads.ZenvovelSdk

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

/**
 * Acts as the Dagger injector host, so Android components get their dependencies through the
 * dispatcher this class returns.
 */
class EasyPlexApp : BaseApplication(), HasAndroidInjector {

    @Inject
    lateinit var sharedPreferencesEditor: SharedPreferences.Editor

    /**
     * Not assigned in this class; onCreate logs whatever value it holds at that point.
     */
    @JvmField
    var logMessage: String? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appConfig : SettingsRepository

    @Inject
    lateinit var remoteConfig : FirebaseRemoteConfig

    @Inject
    lateinit var  configHelper : CastHelper

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        // Injects again before returning, so the dispatcher field is filled even if this runs
        // before onCreate's own injection.
        AppInjector.inject(this)
        return dispatchingAndroidInjector

    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreate() {
        SC.init(this)
        super.onCreate()
        // Must precede every read of appConfig, remoteConfig or configHelper, because reading an
        // unset lateinit property throws UninitializedPropertyAccessException.
        AppInjector.inject(this)
        // CastHelper.resolverKey is replaced only when a resolverKey is set and d0_2.f returns
        // false; otherwise it keeps its previous value.
        if (appConfig.settings.resolverKey != null && (!d0_2.f(appConfig))) {
            CastHelper.resolverKey = PlayerDialogFactory.create(appConfig, configHelper)
        }
        CastHelper.baseUrl = AppConfig.baseUrl
        if (appConfig.settings.enableContextHolder==1) {
            ContextHolder.context = applicationContext
        }
        Timber.i("Creating EasyPlex Application")
        Timber.i(logMessage)
        // getAppSignature throws UninitializedPropertyAccessException if it is called before this
        // assignment.
        appContext = applicationContext

        // Flags are integers compared with 1, so a value of 0 or 2 both skip the download setup.
        if (appConfig.settings.enableDownload == 1) {
            val downloadNotifier = DownloadNotifier.getInstance(this)
            // Notification channels exist only from API 26, so older devices skip creating them
            // but still observe downloads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                downloadNotifier.createNotificationChannels()
            }
            downloadNotifier.observeDownloads()
        }


        // The listener is added to the returned task, so onCreate continues without waiting for it
        // to complete.
        remoteConfig.a().addOnCompleteListener(CompleteAdapter(this, 4))

        // Any one flag is enough: with banner 0, interstitial 1 and reward 0, AdMob is still
        // initialized once.
        if (appConfig.settings.enableAdmobBanner == 1 || appConfig.settings.enableAdmobInterstitial == 1  || appConfig.settings.enableAdmobReward == 1){
            MobileAds.initialize(appContext, AdMobInitListener())
        }
        // Audience Network starts only when an interstitial unit id is present; there is no
        // separate flag for it.
        if (appConfig.settings.facebookInterstitialUnitId != null) {
            AudienceNetworkAds.initialize(appContext)
        }

        if (appConfig.settings.vungleAppId != null) {
            Vungle.init(appConfig.settings.vungleAppId, appContext, VungleInitListener())
        }

        if (appConfig.settings.unityGameId != null) {
            UnityAds.initialize(appContext, appConfig.settings.unityGameId, false, UnityInitListener())
        }

        if (appConfig.settings.enableApplovinBanner == 1 || appConfig.settings.enableApplovinInterstitial == 1 || appConfig.settings.applovinRewardUnitId != null || appConfig.settings.applovinNativeEnabled == 1) {
            // The mediation provider is set before initializeSdk so that it applies when the SDK
            // initializes.
            AppLovinSdk.getInstance(appContext).mediationProvider = "max"
            AppLovinSdk.initializeSdk(appContext, ey_2())
        }

        if (appConfig.settings.zenvovelAppKey != null) {
            ZenvovelSdk.initialize(this, appConfig.settings.zenvovelAppKey)
        }


    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context

        // Returns the last signing certificate of the installed package, or null if it is not found.
        @JvmStatic
        fun getAppSignature(): String? {
            var finalsig: String? = null
            try {
                // The package name is hard-coded; if no package is installed under that name, the
                // exception is caught and null is returned.
                @SuppressLint("PackageManagerGetSignatures") val signatureInfo: PackageInfo = appContext.packageManager.getPackageInfo("com.calmenix.makkitvseries", PackageManager.GET_SIGNATURES)
                for (sig in signatureInfo.signatures) {
                    finalsig = sig.toCharsString()
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                e1.printStackTrace()

            }
            return finalsig
        }
    }
}

/**
 * Both callbacks are empty, so Unity's initialization result does not change app behaviour.
 */
private class UnityInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
    }

    override fun onInitializationFailed(errorCode: UnityAds.UnityAdsInitializationError?, message: String?) {
    }
}

/**
 * All three callbacks are empty, so Vungle success, errors and auto-cache notices are not acted
 * on.
 */
private class VungleInitListener : InitCallback {
    override fun onSuccess() {
    }

    override fun onError(e: VungleException?) {
    }

    override fun onAutoCacheAdAvailable(message: String?) {
    }
}
