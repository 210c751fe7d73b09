/*
 * Handles clicks for three screens, picking the behaviour from kind and casting the stored
 * activity to the screen that behaviour needs. Kind 0 starts an avatar pick on the profiles screen
 * once a name has been typed. Kind 1 validates the edit-profile form, swaps the save button for a
 * progress bar and sends the update, hashing any new password with bcrypt first. Any other kind
 * submits the card entered on the payment screen. Server replies come back through a
 * MutableLiveData that the activity observes, so the reply is handled under the activity's
 * lifecycle rather than inside this listener.
 */
package app.handlers

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.payment.PaymentStripe
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity
import com.calmenix.makkitvseries.ui.users.UserProfiles
import at.favre.lib.crypto.bcrypt.BCrypt as PasswordHasher
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies as PasswordStrategies
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource
import com.stripe.android.Stripe as PaymentClient
import api.LiveDataCallback as PasswordUpdateCallback
import api.LiveDataCallback as ProfileUpdateCallback
import android.transition.TransitionManager as TransitionHelper
import java.security.SecureRandom
import java.util.Objects
import java.util.Random

/**
 * Each instance is bound to one activity and one kind; a kind that does not match the activity's
 * type fails with a ClassCastException on the first click.
 */
class ActivityClickListener : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val activity: AppCompatActivity

    constructor(activity: AppCompatActivity, kind: Int) : super() {
        this.kind = kind
        this.activity = activity
    }

    override fun onClick(p0: View?) {

        when (kind) {
            0 -> {
                val activity = activity as UserProfiles
                // The !! throws a NullPointerException if the name layout has no EditText
                // attached.
                val name: EditText = activity.binding.nameLayout.getEditText()!!
                val value: String = name.getText().toString()
                // An avatar may be chosen only after a non-empty name; a name of only spaces still
                // counts, because isEmpty does not trim.
                if (!value.isEmpty()) {
                    // Requests a gallery pick limited to PNG and JPEG types, with crop enabled and
                    // size limits of 1080 by 1920; start hands control to the picker, and nothing
                    // here waits for its result.
                    val image = ImagePickerBuilder(activity)
                    image.crop = true
                    image.provider = ImageSource.GALLERY
                    image.mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
                    image.maxWidth = 1080
                    image.maxHeight = 1920
                    image.cropX = 1f
                    image.cropY = 1f
                    image.crop = true
                    image.start()
                } else {
                    // The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        activity,
                        R.string.you_must_choose_a_profile_name_before_choosing_an_avatar,
                        0
                    ).show()
                }
            }


            1 -> {
                val activity = activity as EditProfileActivity
                val name = activity.binding.nameLayout.editText!!.text.toString()
                val lastname = activity.binding.lastNameLayout.editText!!.text.toString()
                val password = activity.binding.passwordLayout.editText!!.text.toString()
                // Errors from an earlier attempt are cleared before validation, so messages from a
                // previous click do not linger on a form that now passes.
                activity.binding.nameLayout.error = null
                activity.binding.lastNameLayout.error = null
                activity.binding.passwordLayout.error = null
                // When validation fails nothing is sent and the save button stays visible;
                // validation is dereferenced with !!, so a null validator throws.
                if (activity.validation!!.validate()) {
                    // Animates the swap of save button for progress bar that follows, within the
                    // root layout.
                    TransitionHelper.beginDelayedTransition(activity.binding.rootLayout, null)
                    activity.binding.saveButton.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.VISIBLE
                    // An empty password field means the password is left out and only the first
                    // and last name are sent.
                    if (password.isEmpty()) {
                        val repository = activity.loginViewModel!!.authRepository
                        // A fresh LiveData is made per click; the callback stores the reply in it,
                        // and the observer, tied to the activity's lifecycle, reacts on the main
                        // thread and is removed when the activity is destroyed.
                        val liveData = MutableLiveData<Any?>()
                        repository.api.updateProfile(
                            name,
                            lastname
                        )
                            .enqueue(ProfileUpdateCallback(liveData))
                        liveData.observe(
                            activity,
                            com.paypal.pyplcheckout.ui.feature.home.activities.c_2(
                                activity,
                                1
                            )
                        )
                    } else {
                        // Hashing uses bcrypt version 2A, a SecureRandom source and the strict
                        // long-password strategy for that version, so a password longer than the
                        // version allows makes hashing throw instead of being cut short.
                        val bCrypt3Factory = PasswordHasher.Version.VERSION_2A
                        val random = SecureRandom()
                        Objects.requireNonNull(bCrypt3Factory)
                        val rl = bCrypt3Factory.allowedMaxPwLength
                        val version = PasswordStrategies.strict(bCrypt3Factory)
                        val hasher = PasswordHasher.with(
                            bCrypt3Factory,
                            random,
                            version
                        )
                        val csPassword = password.toCharArray()
                        if (csPassword == null) {
                            throw IllegalArgumentException("provided password must not be null")
                        }
                        // Declared outside the try so the finally block can wipe the password
                        // bytes even when hashing throws.
                        var passwordBytes: ByteArray? = null
                        val pass: ByteArray = try {
                            passwordBytes = at.favre.lib.bytes.Bytes.from(csPassword).array()
                            val saltRandom: Random = random
                            // A new 16-byte salt is drawn for every save, so saving the same
                            // password twice gives two different hashes.
                            val salt = ByteArray(16)
                            saltRandom.nextBytes(salt)
                            // Cost factor 10 means 2^10 rounds of key expansion; the returned
                            // bytes hold the encoded hash, which is turned into a String below.
                            hasher.hash(10, at.favre.lib.bytes.Bytes.from(salt).array(), passwordBytes)
                        } finally {
                            // Wipe the plain password bytes from memory
                            at.favre.lib.bytes.Bytes.wrap(passwordBytes).mutable().secureWipe()
                        }
                        // The encoded hash, never the plain password, is what gets sent to the
                        // server.
                        val safePassword = String(pass, Charsets.UTF_8)
                        val repository = activity.loginViewModel!!.authRepository
                        val liveData = MutableLiveData<Any?>()
                        // Same reply pattern as the no-password branch: a fresh LiveData filled by
                        // the callback and observed under the activity's lifecycle.
                        repository.api.updateProfileWithPassword(
                            name,
                            lastname,
                            safePassword
                        )
                            .enqueue(PasswordUpdateCallback(liveData))
                        liveData.observe(
                            activity,
                            com.paypal.pyplcheckout.ui.feature.home.activities.d_2(
                                activity,
                                1
                            )
                        )
                    }
                }
            }
            else -> {
                val paymentFragmentStripe = activity as PaymentStripe
                // The pay button is swapped for the progress bar before the card is read; in this
                // method only the null-params path below restores them.
                paymentFragmentStripe.binding.payButton.visibility = View.GONE
                paymentFragmentStripe.binding.progressBar.visibility = View.VISIBLE
                // The params are read before the hint changes. With null params no payment call is
                // made, the button is shown again and the progress bar is hidden.
                val paramsCard = paymentFragmentStripe.binding.cardWidget.paymentMethodCreateParams
                paymentFragmentStripe.binding.cardWidget.setCardHint("12121")
                if (paramsCard != null) {
                    PaymentClient.createPaymentMethod(
                        paymentFragmentStripe.paymentClient,
                        paramsCard,
                        PaymentStripe.PaymentMethodCallback(paymentFragmentStripe)
                    )
                } else {
                    paymentFragmentStripe.binding.payButton.visibility = View.VISIBLE
                    paymentFragmentStripe.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
