/*
 * One LiveData observer class adapts to three targets, selected by the type. Type 0 mirrors a
 * status response onto the details activity's favorite flag and icon. Type 1 forwards address
 * field labels to the shipping review view, and other types pass playback events to a
 * MediaListAdapter. Each branch casts both the target and the emitted value, so a mismatched
 * pairing throws ClassCastException.
 */
package com.calmenix.makkitvseries.ui.streaming;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;
import app.ui.media.MediaListAdapter;
import status.StatusResponse;

import com.calmenix.makkitvseries.R;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressFieldLabels;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView;

public final class LiveDataObserver implements Observer {

    public final int type;
    public final Object target;

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                // Favorite state of the current media
                StatusResponse bookmarkState = (StatusResponse) o;
                int constant = StreamingetailsActivity.DEFAULT_VALUE;
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                activity.getClass();
                // Status 1 means the media is a favorite, and any other status, including 0, means
                // it is not. WatchlistClickListener reads the flag set here to choose between
                // adding and removing.
                if (bookmarkState.getStatus() == 1) {
                    activity.isPlaybackStarted = true;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.isPlaybackStarted = false;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                break;
            }

            case 1: {
                PayPalNewShippingAddressReviewView view = (PayPalNewShippingAddressReviewView) target;
                AddressFieldLabels fieldLabels = (AddressFieldLabels) o;
                PayPalNewShippingAddressReviewView.c(
                        view,
                        fieldLabels
                );
                break;
            }

            default: {
                PlaybackEventData playbackStatusData = (PlaybackEventData) o;
                // Null emissions, such as a LiveData with no value yet, are skipped.
                if (playbackStatusData != null) {
                    MediaListAdapter adapter = (MediaListAdapter) target;
                    adapter.onPlaybackEvent(playbackStatusData);
                }
                break;
            }
        }
    }
}
