/*
 * Holds the profile picker's views: the title, manage and done buttons, a loading indicator, the
 * container with the profiles list, the name input with its add button, and a button for the main
 * account. The constructor passes the root to ViewBindingBase and looks each view up by id once.
 * Filling the list, switching between manage and done, and showing the indicator are handled by
 * whoever uses this binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_user_profiles.xml: the profiles to pick from, managing them, adding one.
 */
public class ActivityUserProfilesBinding extends ViewBindingBase {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button manageButton;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final LinearLayout profilesContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Button addButton;

    @NonNull
    public final Button mainAccountButton;

    public ActivityUserProfilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.titleText);
        manageButton = root.findViewById(R.id.manageButton);
        doneButton = root.findViewById(R.id.doneButton);
        loadingIndicator = root.findViewById(R.id.loadingIndicator);
        profilesContainer = root.findViewById(R.id.profilesContainer);
        // No adapter or layout manager is set here; the caller must supply both before any row
        // appears.
        recyclerView = root.findViewById(R.id.recyclerView);
        nameLayout = root.findViewById(R.id.nameLayout);
        addButton = root.findViewById(R.id.addButton);
        mainAccountButton = root.findViewById(R.id.mainAccountButton);
    }
}
