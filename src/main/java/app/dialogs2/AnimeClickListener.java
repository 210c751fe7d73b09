/*
 * Handles a click by switching on kind. Only kind 1 acts; any other kind returns with no effect.
 * For kind 1 the owner must be a MediaGridAdapter, whose context starts the anime details screen
 * with the item under the "movie" extra.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.ui.media.MediaGridAdapter;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

/**
 * Click dispatcher on kind. Kind 1 opens an anime card of a home grid row in the anime details.
 */
public final class AnimeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Parcelable item;

    public AnimeClickListener(int kind, Object owner, Parcelable item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // The cast throws ClassCastException if kind 1 is paired with an owner of another
                // type.
                Context context = ((MediaGridAdapter) owner).context;
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                context.startActivity(intent);
                return;
        }
    }
}
