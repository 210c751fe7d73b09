/*
 * On a long press of a media grid item, shows a short toast with the media's name. Returning false
 * leaves the long press unconsumed, so the view's ordinary click can still fire.
 */
package app.ui.media;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class MediaNameLongClickListener implements View.OnLongClickListener {
    public final MediaGridAdapter owner;
    public final Media media;

    public MediaNameLongClickListener(MediaGridAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaGridAdapter owner = this.owner;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(media.getName());
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.context, sb.toString(), 0).show();
        return false;
    }
}
