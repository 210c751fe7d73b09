/*
 * On a long press, shows a short toast with the media's name, using the grid adapter's context.
 */
package app.ui.media;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class MediaNameToastListener implements View.OnLongClickListener {
    public final MediaGridAdapter owner;
    public final Media media;

    public MediaNameToastListener(MediaGridAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaGridAdapter mediaAdapterViewHolder = this.owner;
        // Concatenating with "" turns a null name into the text "null" instead of failing.
        String item = "" + this.media.getName();
        Toast.makeText(mediaAdapterViewHolder.context, item, 0).show();
        // Returning false reports the long click as not consumed, so the view's default long-click
        // handling still runs.
        return false;
    }
}
