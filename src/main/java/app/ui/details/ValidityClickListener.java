/*
 * Turns a click into an action picked by kind, and only kind 1 does anything: it opens the series
 * screen for the clicked card. For that kind, owner must be a MediaGridAdapter, whose context
 * starts the screen, and item must be Parcelable.
 */
package app.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.ui.media.MediaGridAdapter;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

/**
 * Click dispatcher on kind. Kind 1 opens a series card of a home grid row in the series details.
 */
public final class ValidityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ValidityClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                Context context = ((MediaGridAdapter) owner).context;
                Intent intent = new Intent(context, ValleVoActivity.class);
                // The series screen reads the clicked card from the "movie" extra.
                intent.putExtra("movie", (Parcelable) item);
                context.startActivity(intent);
                return;
        }
    }
}
