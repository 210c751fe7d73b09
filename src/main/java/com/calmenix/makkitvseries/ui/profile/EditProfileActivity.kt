package com.calmenix.makkitvseries.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.bumptech.glide.Glide
import dagger.android.AndroidInjection
import databinding.ActivityEditProfileBinding
import app.handlers.ActivityClickListener
import app.handlers.ProfileClickListener
import click.ViewClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import prefs.AuthSession
import settings.SettingsRepository
import observers.UserInfoObserver
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import api.ApiClient
import api.LiveDataCallback
import util.GlideRequests
import app.ui.listeners.MediaUtils
import java.io.File

class EditProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityEditProfileBinding //Data binding

    var viewModelFactory: ViewModelProvider.Factory? = null
    var loginViewModel: LoginViewModel? = null
    var preferences: SettingsRepository? = null
    var validation: AwesomeValidation? = null
    var repository: ApiClient? = null
    var session: AuthSession? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields are set before anything
        // below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        (Glide.with(this.applicationContext) as GlideRequests)
                .asDrawable()
                .load(preferences!!.settings.avatar)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .dontAnimate()
                .into(binding!!.avatar)
        // viewModelFactory must be injected by now; a null factory throws here.
        loginViewModel = ViewModelProvider(this, viewModelFactory!!).get(LoginViewModel::class.java)
        // Fetches the current user on a new thread and hands the result to UserInfoObserver on the
        // main thread.
        repository!!.authRepository.login().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(UserInfoObserver(this))
        MediaUtils.hideSystemUi(this, true, 0)
        MediaUtils.applyFullScreen(this)
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        // A name passes when it has at least one non-whitespace character. For example, "  Sam"
        // passes and "   " fails.
        validation?.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name)
        validation?.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email)
        binding!!.saveButton.setOnClickListener(ActivityClickListener(this, 1))
        binding!!.cancelButton.setOnClickListener(ViewClickListener(this, 3))
        binding!!.avatarButton.setOnClickListener(ProfileClickListener(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result is handled; any other result code leaves the avatar as it was.
        if (resultCode == RESULT_OK) {
            // A successful result must carry data, because a null intent or URI throws here.
            val resultUri = data!!.data
            (Glide.with(this.applicationContext) as GlideRequests)
                    .asDrawable()
                    .load(resultUri)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .dontAnimate()
                    .into(binding!!.imageView)
            // The URI path is used directly as a file path for the multipart upload.
            val file = File(resultUri!!.path!!)
            val fileAvatarPart = MultipartBody.Part.create(file.asRequestBody())
            val apiClient = loginViewModel!!.apiClient
            val avatarLiveData = MutableLiveData<Any>()
            // enqueue sends the upload asynchronously. The outcome is observed through
            // avatarLiveData, tied to this activity's lifecycle.
            apiClient.authRepository.updateAvatar(fileAvatarPart).enqueue(LiveDataCallback(avatarLiveData))
            avatarLiveData.observe(this, com.paypal.android.platform.authsdk.stepup.ui.a_2(this, 2))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
