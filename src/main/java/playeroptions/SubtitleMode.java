/*
 * An observable integer holding the subtitle mode. setMode sets it and notifies the observers.
 */
package playeroptions;

import androidx.databinding.ObservableInt;

/** How the player shows subtitles; the controls observe it. */
public final class SubtitleMode extends ObservableInt {

    public static final int MODE_DEFAULT = 0;

    public void setMode(int mode) {
        set(mode);
    }
}
