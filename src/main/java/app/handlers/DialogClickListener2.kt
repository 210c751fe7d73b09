/*
 * Handles a click in one of three ways chosen by kind. For a profile holder it either starts an
 * image picker while edit mode is on, or stores the tapped profile as the active one in
 * preferences and moves on to BaseActivity. For a MovieDetailsActivity with a session token it
 * opens a review dialog with four score seek bars, the third one hidden, and every bar's listener
 * shares the same views. Any other kind opens a report dialog for a ValleVoActivity media item
 * showing its title and poster.
 */
package app.handlers

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.ui.base.BaseActivity
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter
import com.calmenix.makkitvseries.ui.users.UserProfiles
import com.xw.repo.BubbleSeekBar

import app.ui.listeners.SimpleDismissListener
import app.ui.listeners.SimpleDismissListener as DialogCloseListener
import app.ui.listeners.MediaUtils

import ads.FourthScoreSeekBarListener
import ads.ProgressRatingSubmitListener
import ads.ScoreSeekBarListener
import ads.SecondScoreSeekBarListener
import ads.ThirdScoreSeekBarListener

import app.ui.media.DismissDialogClickListener

import app.dialogs2.CloseDialogListener2

import profile.Profile

import shared.ReportSubmitListener

/**
 * kind 0 expects a ProfileViewHolder with a Profile payload. kind 1 expects a MovieDetailsActivity
 * with Media. Any other value expects a ValleVoActivity with Media.
 */
class DialogClickListener2(val kind: Int, val owner: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = (owner as ProfilesAdapter.ProfileViewHolder).outer
                // Edit mode must be exactly true; a null value from get() counts as off and
                // selects the profile instead.
                if (adapter.listener.profileEditMode.get() == true) {
                    val activity = adapter.context as UserProfiles
                    val picker = eg.b_2(activity)
                    picker.e = true
                    picker.a = fg.a_2.GALLERY
                    val mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
                    picker.b = mimeTypes
                    picker.f = 1080
                    picker.g = 1920
                    picker.c = 1.0f
                    picker.d = 1.0f
                    picker.e = true
                    picker.a()
                } else {
                    val sharedPrefs = adapter.dataStore
                    val profile = payload as Profile
                    val profileId = profile.id
                    val editor = sharedPrefs.editor
                    editor.putInt("profile_id", profileId).commit()
                    editor.putString("profile_name", profile.name).commit()
                    editor.putString("profile_avatar", profile.image).commit()
                    editor.putInt("user_id", profile.userId).commit()
                    editor.apply()
                    adapter.preferencesEditor.putBoolean("main_account", false).apply()
                    // BaseActivity is started before UserProfiles finishes, so the profile screen
                    // leaves the back stack once the new screen opens.
                    adapter.context.startActivity(Intent(adapter.context, BaseActivity::class.java))
                    (adapter.context as UserProfiles).finish()
                }
            }
            1 -> {
                val activity = owner as MovieDetailsActivity
                // Without a token only a toast is shown and no dialog is built.
                if (activity.authManager.getSession().getToken() == null) {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login),
                        Toast.LENGTH_SHORT).show()
                } else {
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_review)
                    // Unlike the report dialog, this one can be cancelled with the back key or an
                    // outside touch.
                    dialog.setCancelable(true)
                    val layoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.window, 0)
                    com.facebook.appevents.h_2.h(dialog, layoutParams)
                    layoutParams.gravity = Gravity.BOTTOM
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val caption = dialog.findViewById<TextView>(R.id.movietitle)
                    val personal = dialog.findViewById<TextView>(R.id.userRating)
                    val s1 = dialog.findViewById<BubbleSeekBar>(R.id.storySeekbar)
                    val s2 = dialog.findViewById<BubbleSeekBar>(R.id.caractersSeekbar)
                    val s3 = dialog.findViewById<BubbleSeekBar>(R.id.mottionsdesginSeekbar)
                    val s4 = dialog.findViewById<BubbleSeekBar>(R.id.musicSeekbar)
                    // The third bar is hidden but is still passed to every listener and to the
                    // submit listener, so they all still hold it.
                    s3.visibility = View.GONE
                    val media = payload as Media
                    caption.text = media.title
                    // Each bar gets its own listener type, yet every listener receives all four
                    // bars and the personal rating label.
                    s1.onProgressChangedListener = ScoreSeekBarListener(personal, s1, s2, s3, s4)
                    s2.onProgressChangedListener = SecondScoreSeekBarListener(personal, s1, s2, s3, s4)
                    s3.onProgressChangedListener = ThirdScoreSeekBarListener(personal, s1, s2, s3, s4)
                    s4.onProgressChangedListener = FourthScoreSeekBarListener(personal, s1, s2, s3, s4)
                    val submit = dialog.findViewById<Button>(R.id.view_report)
                    dialog.findViewById<View>(R.id.bt_close).setOnClickListener(DismissDialogClickListener(dialog, 1))
                    // Submission gets the media, all four bars and the dialog.
                    submit.setOnClickListener(ProgressRatingSubmitListener(activity, media, s1, s2, s3, s4, dialog))
                    dialog.show()
                    dialog.window!!.attributes = layoutParams
                    dialog.findViewById<View>(R.id.bt_close).setOnClickListener(SimpleDismissListener(dialog, 3))
                    dialog.show()
                    dialog.window!!.attributes = layoutParams
                }
            }
            else -> {
                // The report dialog needs no session token, unlike the review branch.
                val activity = owner as ValleVoActivity
                val media = payload as Media
                val name = media.name
                val posterPath = media.posterPath
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_report)
                // Back presses and outside touches do not dismiss the report dialog.
                dialog.setCancelable(false)
                val layoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.window, 0)
                com.facebook.appevents.h_2.h(dialog, layoutParams)
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // The text typed in et_post is handed to ReportSubmitListener together with the
                // media name, the dialog and 1.
                val reportText = dialog.findViewById<EditText>(R.id.et_post)
                val caption = dialog.findViewById<TextView>(R.id.movietitle)
                val poster = dialog.findViewById<ImageView>(R.id.image_movie_poster)
                caption.text = name
                // The poster loads from the media's posterPath through MediaUtils.loadImage.
                MediaUtils.loadImage(activity, posterPath, poster)
                dialog.findViewById<View>(R.id.bt_close).setOnClickListener(DialogCloseListener(dialog, 3))
                dialog.findViewById<View>(R.id.view_report)
                    .setOnClickListener(ReportSubmitListener(activity, reportText, name, dialog, 1))
                dialog.show()
                dialog.window!!.attributes = layoutParams
                dialog.findViewById<View>(R.id.bt_close).setOnClickListener(CloseDialogListener2(dialog, 3))
                dialog.show()
                dialog.window!!.attributes = layoutParams
            }
        }
    }
}
