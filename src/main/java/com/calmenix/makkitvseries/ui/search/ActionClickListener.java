/*
 * One click listener covers several unrelated actions, chosen by type. The target and payload are
 * cast to whatever that type expects, so a mismatch throws ClassCastException on click. Types 0, 1
 * and 2 handle a search suggestion, a policy link and clearing watch history. Any other value runs
 * the play-stream gate for a MovieDetailsActivity, which either plays the media or shows a toast
 * or dialog.
 */
package com.calmenix.makkitvseries.ui.search;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import ads.AdCountdownTimer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import io.reactivex.rxjava3.disposables.Disposable;

import app.home.AdController2;

import timber.log.Timber;

import io.reactivex.rxjava3.schedulers.Schedulers;


import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;
import app.ads.AdStatus;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Any value other than 0, 1 or 2 falls to the stream gate.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public ActionClickListener(final int type, final Object target, final Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a type 0 listener. The position argument is not kept.
     */
    public ActionClickListener(final AdapterSuggestionSearch adapterSuggestionSearch, final String item, final int position) {
        type = 0;
        target = adapterSuggestionSearch;
        payload = item;
    }

    public ActionClickListener(final String url, final PayPalPoliciesAndRightsLinkView target) {
        type = 1;
        payload = url;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                ((AdapterSuggestionSearch) target).itemClickListener.onItemClick((String) payload);
                break;
            }
            case 1: {
                PayPalPoliciesAndRightsLinkView.f((String) payload, (PayPalPoliciesAndRightsLinkView) target, view);
                break;
            }
            case 2: {
                final AdController2 adController2 = (AdController2) target;
                // Clears history through the view model, then deletes saved resume points on the
                // io scheduler without blocking the click.
                adController2.moviesListViewModel.clearHistory();
                final MoviesListViewModel mainViewModel = adController2.moviesListViewModel;
                Timber.d("Resume has been cleared...", new Object[0]);
                final Disposable handle = new CompletableFromAction(mainViewModel.repository::deleteResumes)
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                // Adding the handle ties the background delete to the view model's composite
                // disposable.
                mainViewModel.compositeDisposable.add(handle);
                MediaUtils.showToast(adController2.requireActivity(), adController2.requireActivity()
                        .getString(R.string.history_cleared));
                ((Dialog) payload).dismiss();
                break;
            }
            default: {
                final MovieDetailsActivity activity = (MovieDetailsActivity) target;
                // The login check comes first, so a guest sees the login toast even when streaming
                // is disabled.
                if (activity.settings.getSettings().getLoginRequired() == 1 && activity.authManager.getSession()
                        .getId() == null) {
                    Toast.makeText(activity, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else {
                    final Media entity = (Media) payload;
                    // Checks then run in order and the first match wins. Stream off gives a toast.
                    // Premium media with a premium user plays.
                    if (entity.getEnableStream() != 1) {
                        Toast.makeText(activity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT)
                                .show();
                    } else if (entity.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                        activity.authManager.getSession();
                        activity.playMedia(entity);
                    } else if (entity.getAdsUnlock() == 1) {
                        if (entity.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                            activity.authManager.getSession();
                            activity.playMedia(entity);
                        } else if (AdStatus.getPremiumStatus(activity.authManager) == 1 && entity.getPremium() == 0) {
                            activity.playMedia(entity);
                        } else {
                            activity.showSubscribeDialog(entity, true);
                        }
                    } else if (activity.settings.getSettings().getAdWebViewEnabled() == 1) {
                        final Dialog dialog2 = new Dialog(activity);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.setContentView(R.layout.episode_webview);
                        dialog2.setCancelable(false);
                        final WindowManager.LayoutParams params = q_2.e(dialog2.getWindow(), 0);
                        h_2.h(dialog2, params);
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        activity.countDownTimer = new AdCountdownTimer(activity, dialog2, entity).start();
                        dialog2.show();
                        dialog2.getWindow()
                                .setAttributes(params);
                    } else if (activity.settings.getSettings().getWatchAdsToUnlock() == 1 && entity.getPremium() != 1 && AdStatus.getPremiumStatus(activity.authManager) == 0) {
                        activity.showSubscribeDialog(entity, true);
                    } else if (activity.settings.getSettings().getWatchAdsToUnlock() == 0 && entity.getPremium() == 0) {
                        activity.playMedia(entity);
                    } else if (AdStatus.getPremiumStatus(activity.authManager) == 1 && entity.getPremium() == 0) {
                        activity.playMedia(entity);
                    } else {
                        // Reached, for example, by premium media with a non-premium user once the
                        // earlier checks fail.
                        DialogFactory.showPremiumDialog(activity);
                    }
                }
                break;
            }
        }
    }
}
