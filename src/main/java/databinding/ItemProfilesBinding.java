/*
 * Binds one profile row and keeps its edit and delete buttons in step with an ObservableUiState's
 * profileEditMode. setUiState moves a single callback from the old state to the new one and
 * applies the current value at once. After that, every change to profileEditMode runs
 * showEditMode, so a row can be rebound to another state without the old one still driving it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.calmenix.makkitvseries.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.databinding.ViewBindingBase;
import app.handlers.ObservableUiState;

/**
 * Binding of layout/item_profiles.xml: one user profile; edit and delete show in edit mode.
 */
public class ItemProfilesBinding extends ViewBindingBase {

    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final Button deleteButton;

    @Nullable

    public ObservableUiState mUiState;

    public ItemProfilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        avatarImage = root.findViewById(R.id.avatarImage);
        nameText = root.findViewById(R.id.nameText);
        selectButton = root.findViewById(R.id.selectButton);
        editButton = root.findViewById(R.id.editButton);
        deleteButton = root.findViewById(R.id.deleteButton);
    }

    @NonNull
    public static ItemProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_profiles, parent, attachToParent);
    }

    /**
     * Kept in a field so the same instance can be removed later; field initialisers run before the
     * constructor body, even though this one appears after it.
     */
    private final Observable.OnPropertyChangedCallback editModeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // propertyId is ignored, so any change notification recomputes visibility from the
            // current value.
            showEditMode();
        }
    };

    /**
     * The edit and delete buttons follow the state's profileEditMode, which the profiles menu toggles.
     */
    public void setUiState(@Nullable ObservableUiState uiState) {
        // Detaching first stops the previous state from toggling this row's buttons after the row
        // is rebound.
        if (mUiState != null) {
            mUiState.profileEditMode.removeOnPropertyChangedCallback(editModeCallback);
        }
        mUiState = uiState;
        if (uiState != null) {
            uiState.profileEditMode.addOnPropertyChangedCallback(editModeCallback);
        }
        // The callback fires only on later changes, so the current value is applied here; with a
        // null state both buttons are hidden.
        showEditMode();
    }

    private void showEditMode() {
        // A null state, or any value other than TRUE, gives GONE for both buttons.
        int visibility = mUiState != null && Boolean.TRUE.equals(mUiState.profileEditMode.get()) ? View.VISIBLE : View.GONE;
        editButton.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
    }
}
