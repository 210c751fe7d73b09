package com.calmenix.makkitvseries.ui.streaming;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class OpenStreamingDetailsListener implements View.OnClickListener {

    public final LatestStreamingAdapter.StreamingViewHolder holder;
    public final Media media;

    /**
     * Opens the streaming details screen for the given media.
     *
     * @param holder The view holder whose adapter supplies the context.
     * @param media  A {@code Media} to show in the details screen.
     */
    public OpenStreamingDetailsListener(final LatestStreamingAdapter.StreamingViewHolder holder, final Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        // The context is read from the adapter at click time. No FLAG_ACTIVITY_NEW_TASK is set, so
        // that context must be an Activity.
        final Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
        // Stored under the key "movie". This putExtra overload requires Media to be Parcelable or
        // Serializable.
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);


    }

}
