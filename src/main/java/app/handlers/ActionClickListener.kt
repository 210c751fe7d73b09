/*
 * Handles a click in one of three ways chosen by kind, casting owner and payload to the types that
 * branch expects. Kind 0 takes a profile view holder and a profile, records the profile id on
 * UserProfiles through the adapter's click listener and starts an image picker. Kind 1 opens a
 * full-screen comments dialog for a media item on MovieDetailsActivity when a session token
 * exists, and otherwise shows a login snackbar. Any other kind toggles a series on
 * ValleVoActivity, either in the online favorites or in the local watchlist.
 */
package app.handlers

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.details.listeners.DialogActionClickListener2

import app.callbacks.SeriesCacheTask

import callbacks.CharacterImageClickListener

import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter
import com.calmenix.makkitvseries.ui.users.UserProfiles
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import comments.CommentAdapter

import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils

import ads.CommentsListObserver

import app.ui.media.DialogDismissClickListener

import profile.Profile

import observers.AddFavoriteObserver
import observers.RemoveFavoriteObserver

import app.ads.bridge.LogHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ActionClickListener : View.OnClickListener {
    /**
     * Chooses the onClick branch; it is fixed at construction and never changes afterwards.
     */
    val kind: Int
    /**
     * Cast in onClick to ProfileViewHolder, MovieDetailsActivity or ValleVoActivity depending on
     * kind, so a kind paired with the wrong owner throws ClassCastException.
     */
    val owner: Any
    /**
     * Holds a Profile for kind 0 and a Media for the other kinds.
     */
    val payload: Any

    /**
     * Callers pass 1 for a MovieDetailsActivity and any other non-zero value for a
     * ValleVoActivity. Passing 0 here would make onClick cast the activity to a
     * ProfileViewHolder.
     */
    constructor(activity: AppCompatActivity, media: Media, kind: Int) {
        // The caller's kind is kept exactly as given, so it alone decides which branch a click
        // takes.
        this.kind = kind
        owner = activity
        payload = media
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The click listener comes from the holder's outer adapter, and when it is null
                // the click does nothing at all.
                val handler = (owner as ProfilesAdapter.ProfileViewHolder).outer.clickListener
                if (handler != null) {
                    // The listener must be a MultiActionListener whose target is the UserProfiles
                    // activity, or these casts throw.
                    val multiActionListener = handler as MultiActionListener
                    val activity = multiActionListener.target as UserProfiles
                    // The chosen profile's id is saved on the activity as a string before the
                    // picker is started.
                    activity.selectedProfileId = (payload as Profile).id.toString()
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
                }
            }
            1 -> {
                val activity = owner as MovieDetailsActivity
                // Comments open only when there is a session token; without one the else branch
                // offers a login prompt instead.
                if (activity.authManager.getSession().getToken() != null) {
                    val id = (payload as Media).id
                    // Every open replaces the activity's adapter with a fresh one, and the image
                    // click listener below is set on this new instance.
                    activity.commentsAdapter = CommentAdapter()
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_comments)
                    // Back presses and outside touches do not dismiss this dialog, which leaves
                    // the close button as the way out.
                    dialog.setCancelable(false)
                    val layoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.window, 0)
                    com.facebook.appevents.h_2.h(dialog, layoutParams)
                    // The dialog fills the width and height with bottom gravity, and these params
                    // are written to the window only after show().
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.gravity = Gravity.BOTTOM
                    val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_comments)
                    recyclerView.setNestedScrollingEnabled(false)
                    val mLayoutManager: RecyclerView.LayoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    recyclerView.layoutManager = mLayoutManager
                    recyclerView.addItemDecoration(
                        ItemSpacingDecoration(1, MediaUtils.dpToPx(activity, 0))
                    )
                    recyclerView.adapter = activity.commentsAdapter
                    val commentTotal = dialog.findViewById<TextView>(R.id.comment_total)
                    val addCommentBtn = dialog.findViewById<FloatingActionButton>(R.id.add_comment_btn)
                    val commentMessage = dialog.findViewById<EditText>(R.id.comment_message)
                    val noComment = dialog.findViewById<LinearLayout>(R.id.no_comment_found)
                    val repository = activity.repository
                    // Media ids are strings, so a non-numeric id throws NumberFormatException
                    // here, before any request is made.
                    val mediaId = Integer.parseInt(id)
                    val accessToken = activity.authManager.getSession().getToken()
                    // The request runs on a new thread and its result reaches CommentsListObserver
                    // on the main thread. The observer also gets the empty-state layout, total
                    // label, add button, input field, media id and list it works with.
                    repository.api.getSerieComments(mediaId, accessToken)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CommentsListObserver(
                                activity,
                                noComment,
                                commentTotal,
                                addCommentBtn,
                                commentMessage,
                                id,
                                recyclerView
                            )
                        )
                    activity.commentsAdapter.imageClickListener = CharacterImageClickListener(11)
                    dialog.show()
                    dialog.window!!.attributes = layoutParams
                    dialog.findViewById<View>(R.id.bt_close).setOnClickListener(DialogDismissClickListener(dialog, 1))
                    dialog.show()
                    dialog.window!!.attributes = layoutParams
                } else {
                    // The snackbar text is empty; its own view is made transparent with no padding
                    // and the custom login layout is inserted first, so the custom layout is what
                    // the user sees.
                    val snackbar = Snackbar.make(
                        activity.binding.root,
                        "",
                        Snackbar.LENGTH_LONG
                    )
                    val customSnackView = activity.layoutInflater.inflate(R.layout.snackbar_login, null)
                    val snackbarView = snackbar.view
                    snackbarView.setBackgroundColor(Color.TRANSPARENT)
                    val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
                    snackbarLayout.setPadding(0, 0, 0, 0)
                    customSnackView.findViewById<View>(R.id.tv_undo)
                        .setOnClickListener(DialogActionClickListener2(1, activity, snackbar))
                    snackbarLayout.addView(customSnackView, 0)
                    snackbar.show()
                }
            }
            else -> {
                val activity = owner as ValleVoActivity
                // Online favorites need both the favoritesOnline setting equal to 1 and a session
                // token; otherwise the local watchlist is used.
                if (activity.settingsManager.settings.favoritesOnline == 1 &&
                    activity.authManager.getSession().getToken() != null
                ) {
                    val media = payload as Media
                    // statusImage tells whether the series is currently shown as a favorite: true
                    // removes it and false adds it.
                    if (activity.statusImage) {
                        val repository = activity.mediaDetailsRepository
                        val id = media.id
                        // The removal request subscribes on the io scheduler, and
                        // RemoveFavoriteObserver receives the outcome.
                        LogHelper.buildResult(repository.api.removeSeriesFromFavorites(id).subscribeOn(Schedulers.io()))
                            .subscribe(RemoveFavoriteObserver(activity))
                        // The flag and icon change right after subscribing, before the server
                        // replies.
                        activity.statusImage = false
                        activity.binding!!.favoriteImage.setImageResource(R.drawable.add_from_queue)
                    } else {
                        val repository = activity.mediaDetailsRepository
                        val id = media.id
                        LogHelper.buildResult(repository.api.addSeriesToFavorites(id).subscribeOn(Schedulers.io()))
                            .subscribe(AddFavoriteObserver(activity))
                        activity.statusImage = true
                        activity.binding!!.favoriteImage.setImageResource(R.drawable.ic_in_favorite)
                    }
                } else {
                    // The series must already be loaded or !! throws NullPointerException, and a
                    // non-numeric id throws in parseInt.
                    val tempSeries = activity.series!!
                    val repository = activity.mediaRepository
                    val serieId = Integer.parseInt(tempSeries.id)
                    // The DAO lookup runs synchronously on the UI thread that delivered the click,
                    // and its result decides between removing and adding.
                    if (repository.movieDao.exists(serieId)) {
                        Timber.i("Removed From Watchlist", *arrayOfNulls<Any>(0))
                        activity.serieDetailViewModel.removeFromWatchlist(tempSeries)
                        activity.binding!!.favoriteImage.setImageResource(R.drawable.add_from_queue)
                        MediaUtils.showToast(activity.applicationContext,
                            "Removed: " + tempSeries.name)
                        activity.serieDetailViewModel.removeFromWatchlist(tempSeries)
                    } else {
                        val logger = Timber.Forest
                        logger.i("Added To Watchlist", *arrayOfNulls<Any>(0))
                        val viewModel = activity.serieDetailViewModel
                        logger.i("Serie Added To Watchlist")
                        val task = SeriesCacheTask(0, viewModel, tempSeries)
                        // Adding runs SeriesCacheTask as a Completable on the io scheduler, and
                        // its disposable goes into the view model's composite so it can be
                        // disposed together with the view model's other work.
                        val disposable = CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe()
                        viewModel.compositeDisposable.add(disposable)
                        // The icon and toast change at once and do not wait for the task to
                        // finish.
                        activity.binding!!.favoriteImage.setImageResource(R.drawable.ic_in_favorite)
                        MediaUtils.showToast(activity.applicationContext,
                            "Added: " + tempSeries.name)
                    }
                }
            }
        }
    }

    /**
     * The kind argument plays no part here, and the holder and profile are stored for onClick.
     */
    constructor(holder: ProfilesAdapter.ProfileViewHolder, profile: Profile, kind: Int) {
        // Profile avatars always use the first action
        this.kind = 0
        owner = holder
        payload = profile
    }
}
