/*
 * Applies LiveData values to a target selected by a stored index. Index 0 passes a
 * ContingencyEventsModel to a static method of PayPalSnappingRecyclerView, and index 1 submits a
 * non-null list to a genre listener's owner adapter. Index 2 sets a ValleVoActivity's favorite
 * flag and icon from a status response. Any other index removes a SettingsActivity's subscription
 * when the account has no days left, then observes the removal status.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import account.AccountInfo;

import androidx.lifecycle.Observer;

import app.browse.GenreSpinnerListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

import playback.PlaybackEventData;

import status.StatusResponse;

public final class j0_2 implements Observer {
    public final int b;
    public final Object c;

    public j0_2(Object target, int index) {
        b = index;
        c = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.c;
        switch (b) {
            case 0:
                PayPalSnappingRecyclerView.l((PayPalSnappingRecyclerView) target, (ContingencyEventsModel) value);
                return;
            case 1:
                {
                    PlaybackEventData events = (PlaybackEventData) value;
                    GenreSpinnerListener listener = (GenreSpinnerListener) target;
                    // A null list is ignored, so the adapter keeps its current items.
                    if (events != null) {
                        listener.owner.adapter.submitList(events);
                    }
                    return;
                }
            case 2:
                {
                    StatusResponse response = (StatusResponse) value;
                    int flags = ValleVoActivity.NO_FLAGS;
                    ValleVoActivity activity = (ValleVoActivity) target;
                    // Only a status of exactly 1 counts as a favorite. Any other value, 0
                    // included, resets the flag and shows the add icon.
                    if (response.getStatus() == 1) {
                        activity.isFavorite = true;
                        activity.binding.favoriteImage.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        activity.isFavorite = false;
                        activity.binding.favoriteImage.setImageResource(R.drawable.add_from_queue);
                    }
                    return;
                }
            default:
                {
                    AccountInfo accountInfo = (AccountInfo) value;
                    int code = SettingsActivity.REQUEST_CODE;
                    SettingsActivity activity = (SettingsActivity) target;
                    // Zero or negative days trigger removal: 0 removes, 1 keeps the subscription.
                    if (accountInfo.getRemainingDays().intValue() <= 0) {
                        activity.loginViewModel.removeSubscription();
                        // The removedStatus observer is registered only after removeSubscription
                        // has been called.
                        activity.loginViewModel.removedStatus.observe(activity,
                                new com.paypal.pyplcheckout.ui.feature.address.view.customview.a_2(activity, 5));
                    }
                    return;
                }
        }
    }
}
