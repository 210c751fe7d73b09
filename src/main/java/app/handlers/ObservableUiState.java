/*
 * Holds data-binding fields for UI state. Every Boolean field starts as false, and the single
 * String field, title, starts empty. Each ObservableField notifies its own observers when set, so
 * views bound to a field update when a handler calls set on it. MenuClickListener drives the
 * profile screen through profileEditMode and title.
 */
package app.handlers;

import androidx.databinding.ObservableField;

import java.util.Observable;

public final class ObservableUiState extends Observable {
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<Boolean> error = new ObservableField<>(false);
    public final ObservableField<Boolean> empty = new ObservableField<>(false);
    public final ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> enabled = new ObservableField<>(false);
    public final ObservableField<Boolean> visible = new ObservableField<>(false);
    public final ObservableField<Boolean> expanded = new ObservableField<>(false);
    public final ObservableField<Boolean> selected = new ObservableField<>(false);
    public final ObservableField<Boolean> favorite = new ObservableField<>(false);
    /**
     * This is the only String field. MenuClickListener type 0 writes the profile screen's title
     * here.
     */
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<Boolean> downloading = new ObservableField<>(false);
    public final ObservableField<Boolean> playing = new ObservableField<>(false);
    public final ObservableField<Boolean> subscribed = new ObservableField<>(false);
    public final ObservableField<Boolean> watched = new ObservableField<>(false);
    public final ObservableField<Boolean> trailerVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> checked = new ObservableField<>(false);
    public final ObservableField<Boolean> notificationsEnabled = new ObservableField<>(false);
    // Settings screen: which account card and option sections show.
    public final ObservableField<Boolean> signedIn = new ObservableField<>(false);
    public final ObservableField<Boolean> accountCardVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> cardVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> sectionVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> sectionForced = new ObservableField<>(false);
    /**
     * MenuClickListener type 0 toggles this flag and reads it to choose the title. A null value
     * counts as not editing.
     */
    public final ObservableField<Boolean> profileEditMode = new ObservableField<>(false);
}
