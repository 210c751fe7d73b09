/*
 * Handles clicks on four screens, picking the action from kind and casting target to the type that
 * action needs: leaving profile edit mode, opening the settings screen, starting the subscription
 * flow for a logged-in user, or picking a new avatar on the edit-profile screen.
 */
package app.handlers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.details.listeners.DetailObserver
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections.AppearanceSettingsFragment
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity
import com.calmenix.makkitvseries.ui.users.UserProfiles
import app.home.AdController2
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.SettingsActivity as SettingsSectionActivity
import app.ui.listeners.MediaUtils
/**
 * A target whose type does not match its kind fails with a ClassCastException when clicked.
 */
class ClickActionListener : View.OnClickListener {
    @JvmField
    val target: Any
    @JvmField
    val kind: Int

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun onClick(p0: View?) {

        when (kind) {
            0 -> {
                val activity = target as UserProfiles
                activity.profilesViewModel.profileEditMode.set(false)
            }
            1 -> {
                val fragment: Fragment = target as AppearanceSettingsFragment
                val intent = Intent(
                    fragment.activity!!.applicationContext,
                    SettingsSectionActivity::class.java
                )
                // CLEAR_TOP finishes any activities above an existing settings activity in the
                // task instead of stacking another one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
            2 -> {
                val fragment = target as AdController2
                // Without a logged-in user only a toast is shown and no plans are observed.
                if (fragment.authManager.getUser() == null) {
                    MediaUtils.showToast(
                        fragment.requireActivity(),
                        fragment.requireActivity()
                            .getString(R.string.login_to_subscribe)
                    )
                    return
                }
                // The observer is bound to the view lifecycle, so it stops receiving plans once
                // the fragment's view is destroyed.
                fragment.viewModel.plans.observe(fragment.viewLifecycleOwner, DetailObserver(fragment, 1))
            }
            else -> {
                val activity = target as EditProfileActivity
                // Same PNG and JPEG gallery request, with crop and 1080 by 1920 limits, as on the
                // profiles screen, but made without any name check first.
                val intent = ImagePickerBuilder(activity)
                intent.crop = true
                intent.provider = ImageSource.GALLERY
                intent.mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
                intent.maxWidth = 1080
                intent.maxHeight = 1920
                intent.cropX = 1f
                intent.cropY = 1f
                intent.crop = true
                intent.start()
            }
        }
    }

}
