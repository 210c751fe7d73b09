/*
 * Forwards a LiveData value to the handler that kind picks; only kind 6 exists, and other kinds
 * ignore the value.
 */
package observers;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Observer with one handler picked by kind; owner must be the type the chosen case casts it to. */
public final class ResumeObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ResumeObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // For kind 6, owner must be an EasyPlexMainPlayer and the value a Resume; the player seeks
        // to that stored position.
        switch (kind) {
            case 6:
                // An anime episode's resume point kept on the device.
                ((EasyPlexMainPlayer) owner).seekToResume((Resume) value);
                return;
        }
    }
}
