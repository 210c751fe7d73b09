package app.ui.listeners;

import androidx.databinding.ObservableField;

/** Data-binding state the media lists share: whether the card layout from the settings is on. */
public final class ObservableFlags {
    public final ObservableField<Boolean> flagOne = new ObservableField<>(Boolean.FALSE);
}
