/*
 * Binds the two buttons of a confirmation dialog so the dialog code can attach cancel and confirm
 * handlers. inflate builds the layout through DataBindingUtil, and the constructor resolves both
 * buttons by id under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/clear_mylist.xml: confirm dialog for clearing the watch history.
 */
public class ClearMylistBinding extends ViewBindingBase {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    public ClearMylistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    /**
     * Pass attachToParent false when the dialog adds the returned root itself, since a view that
     * already has a parent cannot be added again.
     */
    @NonNull
    public static ClearMylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.clear_mylist, parent, attachToParent);
    }
}
