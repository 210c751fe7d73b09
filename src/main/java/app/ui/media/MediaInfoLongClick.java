/*
 * Long-press handler for a media grid item that shows the media title in a short toast, using the
 * adapter's context.
 */
package app.ui.media;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class MediaInfoLongClick implements View.OnLongClickListener {
    public final MediaGridAdapter parent;
    public final Media media;

    public MediaInfoLongClick(MediaGridAdapter parent, Media media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        // Concatenating with the empty string turns a null title into the text null instead of
        // failing.
        Toast.makeText(this.parent.context, "" + this.media.getTitle(), Toast.LENGTH_SHORT).show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
