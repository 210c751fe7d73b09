/*
 * Dispatches three unrelated click actions on the kind field. Kind 0 opens a full-screen comments
 * dialog for a Media, or a login snackbar when there is no session. Kind 1 decides whether an
 * episode streams at once, goes through an ad or subscribe dialog, or is refused. Any other value
 * opens the settings screen and dismisses a dialog. Each branch casts target and item to its own
 * types, so a mismatched kind throws ClassCastException.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import app.listeners.DialogDismissListener2;
import app.vallevo.dialogs.AdController2;
import app.ui.listeners.ChoiceDismissListener;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import app.ui.media.EpisodeFragment;
import app.ui.media.EpisodesAdapter;
import app.ui.media.RewardedAdClickListener;
import app.ui.media.VideoAdCountdownTimer;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public MultiActionClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
                // Comments require a session token, and without one the else branch shows a custom
                // login snackbar.
                Object authData = activity.networkState.getSession().getToken();
                if (authData != null) {
                    String mediaId = ((Media) this.item).getId();
                    // Each opening builds a fresh CommentAdapter that replaces any earlier one on
                    // the activity. Its reload callback is set further down with the same media
                    // id.
                    activity.adConfig = new comments.CommentAdapter();
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_comments);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = q_2.e(dialog.getWindow(), 0);
                    h_2.h(dialog, params);
                    // Width and height of -1 are MATCH_PARENT and gravity 80 is Gravity.BOTTOM, so
                    // the dialog fills the screen and is anchored to the bottom.
                    params.width = -1;
                    params.height = -1;
                    params.gravity = 80;
                    RecyclerView rvComments = dialog.findViewById(R.id.rv_comments);
                    rvComments.setHasFixedSize(true);
                    rvComments.setNestedScrollingEnabled(false);
                    rvComments.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    rvComments.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(activity, 0)));
                    activity.adConfig.commentCallback = new CommentReloadCallback(activity, mediaId);
                    TextView tvTotal = dialog.findViewById(R.id.comment_total);
                    FloatingActionButton fabAdd = dialog.findViewById(R.id.add_comment_btn);
                    EditText etMessage = dialog.findViewById(R.id.comment_message);
                    LinearLayout llNoComment = dialog.findViewById(R.id.no_comment_found);
                    // mediaId must parse as a decimal integer, or NumberFormatException is thrown
                    // before the observer is registered and before the dialog is shown.
                    int mediaIdInt = Integer.parseInt(mediaId);
                    // Details are requested before the observer is attached, and CommentsObserver
                    // receives the result through animeDetails.
                    activity.animeViewModel.loadAnimeDetails(mediaIdInt);
                    // The activity is the lifecycle owner, and every opening of the dialog adds
                    // another observer to the same LiveData.
                    // It is removed again when the dialog is dismissed.
                    CommentsObserver commentsObserver = new CommentsObserver(activity, rvComments, llNoComment, tvTotal, fabAdd, etMessage, mediaId);
                    activity.animeViewModel.animeDetails.observe(activity, commentsObserver);
                    dialog.setOnDismissListener(d -> activity.animeViewModel.animeDetails.removeObserver(commentsObserver));
                    dialog.show();
                    // params are read before show but are only written back to the window after
                    // show.
                    dialog.getWindow().setAttributes(params);
                    View closeBtn = dialog.findViewById(R.id.bt_close);
                    closeBtn.setOnClickListener(new ChoiceDismissListener(dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // The snackbar's own view is made transparent and unpadded, and the inflated
                    // snackbar_login layout is added as its first child, so the custom layout is
                    // what the user sees.
                    Snackbar snackbar = Snackbar.make(activity.binding.rootLayout, "", 0);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View snackbarLayout = inflater.inflate(R.layout.snackbar_login, null);
                    Snackbar.SnackbarLayout snackbarLayoutParent = (Snackbar.SnackbarLayout) snackbar.getView();
                    snackbarLayoutParent.setBackgroundColor(0);
                    snackbarLayoutParent.setPadding(0, 0, 0, 0);
                    snackbarLayout.findViewById(R.id.tv_undo).setOnClickListener(new LoginSnackbarClickListener(activity, snackbar));
                    snackbarLayoutParent.addView(snackbarLayout, 0);
                    snackbar.show();
                }
                break;
            }
            case 1: {
                EpisodeFragment.EpisodeActions actions = (EpisodeFragment.EpisodeActions) this.target;
                EpisodesAdapter fragment = actions.outer;
                // With maintenance mode 1 the whole branch is skipped and the click does nothing.
                boolean maintenanceMode = fragment.settingsRepository.getSettings().getMaintenanceMode() == 1;
                if (!maintenanceMode) {
                    int menuValue = fragment.settingsRepository.getSettings().getForceLogin();
                    boolean userLogged;
                    userLogged = false;
                    // Same login gate as kind 0 of other listeners: a forceLogin other than 1
                    // passes, and 1 requires a non-null session token.
                    if (menuValue != 1) {
                        userLogged = true;
                    } else {
                        Object authData = fragment.authManager.getSession().getToken();
                        if (authData != null) {
                            userLogged = true;
                        }
                    }
                    if (userLogged) {
                        LatestEpisodes episode = (LatestEpisodes) this.item;
                        // enableStream must be exactly 1, and any other value shows the
                        // not-available toast.
                        boolean inProduction = episode.getEnableStream() == 1;
                        if (!inProduction) {
                            Context ctx = fragment.context;
                            String msg = fragment.context.getString(R.string.stream_is_currently_not_available_for_this_media);
                            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            // An episode with streaming enabled but an empty video list gets the
                            // no-stream dialog instead of playback.
                            if (episode.getVideos().isEmpty()) {
                                DialogFactory.showNoStreamDialog(fragment.context);
                            } else {
                                int featured = episode.getPremium();
                                boolean isFeatured = featured == 1;
                                boolean adAvailable = AdStatus.getPremiumStatus(fragment.statusManager) == 1;
                                // A premium episode (premium 1) starts at once only when
                                // getPremiumStatus returns 1. Every other combination falls
                                // through to the ad settings below.
                                if (isFeatured && adAvailable) {
                                    fragment.authManager.getSession();
                                    actions.startStream(episode);
                                } else {
                                    menuValue = fragment.settingsRepository.getSettings().getAdWebViewEnabled();
                                    boolean adsEnabled = menuValue == 1;
                                    // The ad web view setting is checked before rewarded ads. When
                                    // it is 1 a countdown dialog runs instead, and its timer is
                                    // kept on the fragment in countDownTimer.
                                    if (adsEnabled) {
                                        Dialog dialog = new Dialog(fragment.context);
                                        WindowManager.LayoutParams params = q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.episode_webview, false), 0);
                                        h_2.h(dialog, params);
                                        params.gravity = 80;
                                        params.width = -1;
                                        params.height = -1;
                                        CountDownTimer timer = new VideoAdCountdownTimer(dialog, episode, actions).start();
                                        fragment.countDownTimer = timer;
                                        dialog.show();
                                        dialog.getWindow().setAttributes(params);
                                    } else {
                                        menuValue = fragment.settingsRepository.getSettings().getRewardedAds();
                                        boolean rewardedEnabled = menuValue == 1;
                                        // The subscribe dialog with the watch-ads option appears
                                        // only for a non-premium episode, with rewarded ads set to
                                        // 1 and premium status 0. The break then leaves the
                                        // switch, so the checks below never run.
                                        if (rewardedEnabled && !isFeatured) {
                                            adAvailable = AdStatus.getPremiumStatus(fragment.statusManager) == 0;
                                            if (adAvailable) {
                                                Dialog dialog = new Dialog(fragment.context);
                                                WindowManager.LayoutParams params = q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_subscribe, false), 0);
                                                h_2.h(dialog, params);
                                                params.gravity = 80;
                                                params.width = -1;
                                                params.height = -1;
                                                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(dialog, episode, actions));
                                                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.home.MultiActionClickListener(1, actions, dialog));
                                                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 2));
                                                dialog.show();
                                                dialog.getWindow().setAttributes(params);
                                                break;
                                            }
                                        }
                                        // Reached only when no dialog was shown above. Example: a
                                        // free episode with rewarded ads 0 streams at once. A free
                                        // episode with rewarded ads 1 and status 1 streams through
                                        // the second test. With the web view off, a premium
                                        // episode ends at the premium dialog.
                                        menuValue = fragment.settingsRepository.getSettings().getRewardedAds();
                                        rewardedEnabled = menuValue == 0;
                                        if (rewardedEnabled && featured == 0) {
                                            actions.startStream(episode);
                                        } else {
                                            boolean adsAvailable = AdStatus.getPremiumStatus(fragment.statusManager) == 1;
                                            if (adsAvailable && featured == 0) {
                                                actions.startStream(episode);
                                            } else {
                                                DialogFactory.showPremiumDialog(fragment.context);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        String msg = fragment.context.getString(R.string.you_must_be_logged_in_to_watch_the_stream);
                        Toast.makeText(fragment.context, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                AdController2.AdResultHandler handler = (AdController2.AdResultHandler) this.target;
                AdController2 controller = handler.adapter;
                // Starts SettingsActivity from the controller's context, then dismisses the Dialog
                // passed in as item.
                controller.context.startActivity(new Intent(controller.context, SettingsActivity.class));
                ((Dialog) this.item).dismiss();
                break;
            }
        }
    }
}
