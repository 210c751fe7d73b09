/*
 * Replaces the current screen with the details of another Media. On click it finishes the activity
 * behind context, which must be an Activity, then starts StreamingetailsActivity in a new task
 * with the media under the "movie" extra.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class RelatedStreamingClickListener implements View.OnClickListener {



    public final Context context;
    public final Media media;


    public RelatedStreamingClickListener(Context context, Media media) {
        this.context = context;
        this.media = media;
    }


    @Override
    public void onClick(View view) {
        Activity activity = (Activity) context;
        activity.finish();

        final Intent intent = new Intent(context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
