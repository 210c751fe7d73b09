package app.ui.listeners;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * View state shared by the rows of one list adapter; the item bindings observe it.
 */
public class ObservableFlags extends BaseObservable {
    /**
     * Set by the adapter from the card style setting; the item layouts switch their card look on it.
     */
    public final ObservableField<Boolean> flagOne = new ObservableField<>(false);
}
