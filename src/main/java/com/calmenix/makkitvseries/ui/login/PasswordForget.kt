/*
 * Builds the password-reset screen: onCreate inflates the data-bound layout, gets a LoginViewModel
 * from the injected factory, switches to full screen, loads two logos with Glide and registers an
 * email format rule. If a user is already stored in the session, it opens BaseActivity and
 * finishes. Whatever the session state, it then attaches handlers to the reset, login-link and
 * back views. The binding is held only until onDestroy, which clears it.
 */
package com.calmenix.makkitvseries.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.base.BaseActivity
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.bumptech.glide.Glide
import app.ui.listeners.AppConfig
import util.GlideRequest
import util.GlideRequests
import app.ui.listeners.MediaUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.android.DispatchingAndroidInjector
import prefs.AuthSession
import settings.SettingsRepository
import databinding.ActivityPasswordForgetBinding
import dagger.android.HasAndroidInjector as AndroidInjectorProvider
import javax.inject.Inject
import loginui.ViewClickListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * All four injected fields must be set before onCreate runs, since it reads them directly and
 * lateinit throws if they are unset.
 */
class PasswordForget : AppCompatActivity(), AndroidInjectorProvider {
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Nullable so onDestroy can drop the view references, so each use below needs the !!
     * assertion.
     */
    @JvmField
    var binding: ActivityPasswordForgetBinding? = null

    lateinit var viewModel: LoginViewModel
    @JvmField
    var validation: AwesomeValidation? = null

    override fun androidInjector(): DispatchingAndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = androidx.databinding.DataBindingUtil.setContentView<ActivityPasswordForgetBinding>(this, R.layout.activity_password_forget) as ActivityPasswordForgetBinding

        // Passing this as owner ties the ViewModel to this activity, so it survives configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(LoginViewModel::class.java)
        MediaUtils.hideSystemUi(this, true, 0)

        MediaUtils.applyFullScreen(this)

        // The path is joined straight onto AppConfig.baseUrl with no separator, so baseUrl needs a
        // trailing slash. Using the application context means the request is not tied to this
        // activity's lifecycle.
        val mLogoReqBuilder = ((Glide.with(applicationContext) as GlideRequests)
            .asDrawable()
            .load("${AppConfig.baseUrl}image/minilogo") as GlideRequest<android.graphics.drawable.Drawable>) // mini logo url
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions.withCrossFade())
            .dontAnimate()
        mLogoReqBuilder.into(binding!!.miniLogo)

        //this is main logo real
        val lLogoReqBuilder = ((Glide.with(applicationContext) as GlideRequests)
            .asDrawable()
            .load(settingsRepository.getSettings().logoUrl()) as GlideRequest<android.graphics.drawable.Drawable>)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions.withCrossFade())
            .dontAnimate()
        lLogoReqBuilder.into(binding!!.mainLogo)

        // TEXT_INPUT_LAYOUT shows failures as the error text of the TextInputLayout, styled by the
        // next line.
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        validation!!.setTextInputLayoutErrorTextAppearance(R.style.TextInputLayoutErrorStyle)

        // This only registers the rule that til_email text must match the email pattern; onCreate
        // never runs the check.
        validation!!.addValidation(
            this,
            R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email
        )

        // home screen
        if (authSession.getUser() != null) {
            startActivity(Intent(this@PasswordForget, BaseActivity::class.java))
            // finish() does not return from onCreate, so the listeners below are still attached.
            finish()
        }

        binding!!.resetButton.setOnClickListener(com.paypal.pyplcheckout.ui.utils.view.a_2(this, 2))
        binding!!.loginLink.setOnClickListener(com.paypal.pyplcheckout.ui.feature.home.customviews.t_2(this, 3))
        binding!!.backButton.setOnClickListener(ViewClickListener(this, 0))
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, any binding!! access throws a NullPointerException.
        binding = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
