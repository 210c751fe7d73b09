/*
 * Dispatches LiveData values by a stored index to five kinds of target. Indexes 0 and 1 pass the
 * value to static methods of PayPal views. Index 2 checks a license response against a
 * controller's item id and writes the outcome through the controller's editor. Index 3 hands a
 * list to an owner's adapter, and index 4 sets up the player's horizontal item list. Any other
 * index starts a trailer and fills the trailer preview screen from a Media.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import app.home.AdController2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.NetworksItemSelectedListener;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.ServerSpinnerListener;
import com.calmenix.makkitvseries.ui.player.activities.ServerSpinnerObserver;
import com.calmenix.makkitvseries.ui.trailer.TrailerPreviewActivity;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

import licensing.LicenseResponse;

import playback.PlaybackEventData;

import playerui.BasePlayerActivity;


import app.ui.listeners.DialogFactory;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

public final class i_2 implements Observer {
    public final int b;
    public final Object c;

    /**
     * Takes the target before the index, the reverse of the field order.
     */
    public i_2(Object target, int index) {
        b = index;
        c = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.c;
        switch (b) {
            case 0:
                PayPalContinueButton.f((PayPalContinueButton) target, (ContingencyEventsModel) value);
                return;
            case 1:
                PayPalSnappingRecyclerView.p((PayPalSnappingRecyclerView) target, (Boolean) value);
                return;
            case 2:
                {
                    LicenseResponse response = (LicenseResponse) value;
                    PlaybackEventData.Config flag = AdController2.EVENT_FLAG;
                    AdController2 controller = (AdController2) target;
                    // Only a match stores the valid status and the code. The comparison still requires the
                    // response data id to be non-null and itemId to parse as an integer, or it
                    // throws before anything is written.
                    if (response.getData().getId().intValue() == Integer.parseInt(controller.itemId)) {
                        // On a match, the response value is saved under "brx" next to the valid
                        // status.
                        controller.editor.putString(controller.statusKey, controller.validValue).apply();
                        controller.editor.putString("brx", response.getValue()).apply();
                    } else {
                        // A mismatch writes only the invalid status and leaves any earlier "brx"
                        // entry as it was.
                        controller.editor.putString(controller.statusKey, controller.invalidValue).apply();
                    }
                    return;
                }
            case 3:
                {
                    PlaybackEventData events = (PlaybackEventData) value;
                    ((NetworksItemSelectedListener) target).owner.adapter.submitList(events);
                    return;
                }
            case 4:
                {
                    PlaybackEventData events = (PlaybackEventData) value;
                    ServerSpinnerObserver resultObserver = (ServerSpinnerObserver) target;
                    // A null list skips the layout setup, but the adapter is still attached below
                    // in either case.
                    if (events != null) {
                        BasePlayerActivity playerActivity = resultObserver.this$0.host.player;
                        // 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal
                        // rather than reversed order.
                        playerActivity.binding.itemsRecyclerView.setLayoutManager(
                                new LinearLayoutManager(playerActivity, 0, false));
                        ServerSpinnerListener spinnerListener = resultObserver.this$0;
                        BasePlayerActivity decoratedActivity = spinnerListener.host.player;
                        decoratedActivity.binding.itemsRecyclerView.addItemDecoration(
                                new ItemSpacingDecoration(1, MediaUtils.dpToPx(decoratedActivity, 0)));
                        spinnerListener.host.player.movieListAdapter.submitList(events);
                    }
                    EasyPlexMainPlayer player = resultObserver.this$0.host.player;
                    player.binding.itemsRecyclerView.setAdapter(player.movieListAdapter);
                    return;
                }
            default:
                {
                    Media media = (Media) value;
                    TrailerPreviewActivity activity = (TrailerPreviewActivity) target;
                    // "All" passes both the trailer id and the URL to chooseTrailer. "Youtube"
                    // plays the id only when it is non-empty. Every other case, including
                    // "Youtube" with no id, plays the URL if one is present. With neither, a
                    // no-trailer dialog is shown.
                    if (activity.userSession.getSettings().getTrailerSource().equals("All")) {
                        activity.chooseTrailer(media.getTrailerId(), media.getName(), media.getBackdropPath(),
                                media.getTrailerUrl());
                    } else if (activity.userSession.getSettings().getTrailerSource().equals("Youtube")
                            && media.getTrailerId() != null && !media.getTrailerId().isEmpty()) {
                        activity.playTrailer(media.getTrailerId(), media.getTitle(), media.getBackdropPath(), true);
                    } else if (media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty()) {
                        activity.playTrailer(media.getTrailerUrl(), media.getTitle(), media.getBackdropPath(), false);
                    } else {
                        DialogFactory.showNoTrailerDialog(activity);
                    }
                    // The screen is filled in whichever branch ran above.
                    activity.loadPoster(media.getPosterPath());
                    String title = media.getTitle();
                    activity.binding.titleText.setText(title);
                    activity.showGenres(media.getGenres());
                    String overview = media.getOverview();
                    activity.binding.overviewText.setText(overview);
                    MediaUtils.setupToolbar(activity, activity.binding.toolbar);
                    MediaUtils.setupBackButton(activity, activity.binding.backButton);
                    activity.setMediaTypeLabel(media);
                    return;
                }
        }
    }
}
