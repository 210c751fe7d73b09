/*
 * Opens ValleVoActivity for a tapped item when kind is 1. It takes the context from a
 * MediaGridAdapter owner and passes the item as the Parcelable extra "movie". Any other kind is
 * ignored.
 */
package app.ui.media;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

/**
 * Click dispatcher on kind. Kind 1 opens a series card of the top ten in the series details.
 */
public final class SerieClickListener implements View.OnClickListener {
    public final Object owner;
    public final Parcelable item;
    public final int kind;

    public SerieClickListener(Object owner, Parcelable item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // For kind 1 the owner must be a MediaGridAdapter or this cast throws; that
                // adapter's context both builds the intent and starts the activity.
                Context context = ((MediaGridAdapter) owner).context;
                Intent intent = new Intent(context, ValleVoActivity.class);
                intent.putExtra("movie", item);
                context.startActivity(intent);
                return;
        }
    }
}
