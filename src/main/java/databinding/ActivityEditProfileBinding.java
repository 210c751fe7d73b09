/*
 * Gives typed access to the profile editor's views. The constructor looks up each view once by id
 * under root, so callers read fields instead of searching. inflate goes through DataBindingUtil
 * with activity_edit_profile. The root must itself be a ConstraintLayout, or the cast in the
 * constructor throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_edit_profile.xml: profile editor.
 */
public class ActivityEditProfileBinding extends ViewBindingBase {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final Button avatarButton;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button cancelButton;

    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) root;
        // Each lookup searches the whole tree under root, so every id must exist in the layout for
        // its field to be set.
        imageView = root.findViewById(R.id.imageView);
        avatar = root.findViewById(R.id.avatar);
        avatarButton = root.findViewById(R.id.avatarButton);
        // The name and email fields come from the ids til_name and til_email, whose names differ
        // from the field names.
        nameLayout = root.findViewById(R.id.til_name);
        emailLayout = root.findViewById(R.id.til_email);
        lastNameLayout = root.findViewById(R.id.lastNameLayout);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        progressBar = root.findViewById(R.id.progressBar);
        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params and the root is left
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, parent, attachToParent);
    }
}
