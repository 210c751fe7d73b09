/*
 * Adds nothing to QualitySelectListener. The constructor forwards the owner, cast session and
 * media, so behaviour and state come from there.
 */
package app.dialogs2;

import app.ui.holders.Observer;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

/** Hears a continue-watching movie's resolved links, under the name its quality list uses. */
public class QualityPickerHelper extends QualitySelectListener {
    public QualityPickerHelper(Observer owner, CastSession castSession, Media media) {
        super(owner, castSession, media);
    }
}
