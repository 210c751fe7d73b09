/*
 * Holds one observable flag; a bound layout redraws whenever the flag is set.
 */
package util;

import androidx.databinding.ObservableBoolean;

/**
 * The search screen's state that its layout reads: whether saved searches exist.
 */
public class SearchStateHolder {
    public final ObservableBoolean hasHistory = new ObservableBoolean();
}
