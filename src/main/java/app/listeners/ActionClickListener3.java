/*
 * Routes one click to one of three screens, chosen by an int code fixed at construction, and uses
 * the stored context and target as the activity and item for that code. The comments branch builds
 * a full-screen dialog, wires its views to an observer of the activity's comment LiveData and asks
 * the view model to load comments for the media id. Without a session token it shows a custom
 * login snackbar instead. Between clicks only the constructor's fields persist, and each comments
 * click replaces the activity's adHelper adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import comments.CommentAdapter;
import app.dialogs2.DialogDismissClickListener;
import app.handlers.DialogClickListener;
import settings.SettingsRepository;
import app.vallevo.dialogs.CommentsObserver2;
import app.vallevo.dialogs.SerieLoadCallback;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaLauncher;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

/**
 * Serves three actions selected by action. 0 opens settings and dismisses the target Dialog. 1
 * streams the target Media from StreamingetailsActivity. Any other value opens comments on
 * ValleVoActivity. If context or target does not match the action, the casts throw
 * ClassCastException.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value.
     */
    public final int action;
    public final Context context;
    /**
     * The Dialog for action 0 and the Media for every other action, cast in onClick.
     */
    public final Object target;

    public ActionClickListener3(int id, Context context, Object obj) {
        this.action = id;
        this.context = context;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        Object obj = this.target;
        Context context = this.context;
        int i = this.action;
        if (i == 0) {
            // The settings activity is started first, and the dialog passed as target is closed
            // only after that.
            context.startActivity(new Intent(context, SettingsActivity.class));
            ((Dialog) obj).dismiss();
        } else if (i == 1) {
            StreamingetailsActivity activity = (StreamingetailsActivity) context;
            Media media = (Media) obj;
            SettingsRepository settings = activity.appConfig;
            MediaLauncher.shareMedia(activity, media, settings, "streaming");
        } else {
            ValleVoActivity activity = (ValleVoActivity) context;
            Media media = (Media) obj;
            // comments are only available to signed-in users
            if (activity.adsConfig.getSession().getToken() != null) {
                // The id stays a String for the callback and observer and is parsed to int only
                // for loadComments below, so a non-numeric id throws NumberFormatException there,
                // after the dialog has been built but before it is shown.
                String mediaId = media.getId();
                // A fresh adapter is stored on the activity each time, so the callback set a few
                // lines below lands on this dialog's adapter and not on one from an earlier
                // opening.
                activity.adHelper = new CommentAdapter();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_comments);
                // Back presses do not close the dialog. Only a dismiss removes the observer,
                // through the listener set below.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = q_2.e(window, 0);
                h_2.h(dialog, layoutParams);
                // Full-screen size anchored to the bottom. These values reach the window only
                // through the setAttributes calls made after show.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                RecyclerView nestedScrollView = (RecyclerView) dialog.findViewById(R.id.rv_comments);
                // A vertical list with a fixed size and nested scrolling turned off.
                nestedScrollView.setHasFixedSize(true);
                nestedScrollView.setNestedScrollingEnabled(false);
                nestedScrollView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                nestedScrollView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(activity, 0)));
                activity.adHelper.commentCallback = new SerieLoadCallback(activity, mediaId);
                // These four views are handed to the observer together with the list and the media
                // id, so it can update the count, the empty state, the add button and the message
                // input.
                TextView userPhoto = (TextView) dialog.findViewById(R.id.comment_total);
                FloatingActionButton linearLayout = (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn);
                EditText linearLayout1 = (EditText) dialog.findViewById(R.id.comment_message);
                LinearLayout editText = (LinearLayout) dialog.findViewById(R.id.no_comment_found);
                // The load is requested before the observer is attached. LiveData delivers its
                // latest value to a newly active observer, so a result that arrives first is still
                // shown.
                activity.serieViewModel.loadComments(Integer.parseInt(mediaId));
                // The observer is tied to the activity's lifecycle and removed when the dialog is dismissed.
                CommentsObserver2 commentsObserver = new CommentsObserver2(activity, nestedScrollView, editText, userPhoto, linearLayout, linearLayout1, mediaId);
                activity.serieViewModel.commentsLiveData.observe(
                        activity,
                        commentsObserver
                );
                dialog.setOnDismissListener(d -> activity.serieViewModel.commentsLiveData.removeObserver(commentsObserver));
                dialog.show();
                window.setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 4));
                dialog.show();
                window.setAttributes(layoutParams);
            } else {
                ConstraintLayout constraintLayout2 = activity.binding.rootLayout;
                androidx.lifecycle.MutableLiveData<String> sharedText = MediaUtils.textLiveData;
                // Empty text and duration 0, which is Snackbar.LENGTH_LONG. The snackbar only
                // serves as a container for the inflated login layout.
                Snackbar make = Snackbar.make(constraintLayout2, "", 0);
                View view1 = activity.getLayoutInflater().inflate(R.layout.snackbar_login, (ViewGroup) null);
                View view = make.getView();
                // A transparent background and zero padding leave only the inflated layout
                // visible.
                view.setBackgroundColor(0);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) view;
                snackbarLayout.setPadding(0, 0, 0, 0);
                view1.findViewById(R.id.tv_undo).setOnClickListener(new DialogClickListener(1, make, activity));
                // Index 0 places the login layout ahead of the snackbar's own text and action
                // views.
                snackbarLayout.addView(view1, 0);
                make.show();
            }
        }
    }
}
