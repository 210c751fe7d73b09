/*
 * Gives the sign-up screen typed access to its toolbar, logo, input layouts, progress bar and
 * register and login buttons. It is created either by the static inflate through DataBindingUtil
 * or by the constructor on an already inflated root, and both paths resolve every field once by
 * id. The inputs are held as TextInputLayout wrappers, so typed text is read through each
 * wrapper's edit text.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_signup.xml: sign up screen.
 */
public class ActivitySignupBinding extends ViewBindingBase {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final Button loginButton;

    public ActivitySignupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        logoImage = root.findViewById(R.id.logoImage);
        // The field names differ from the ids: nameLayout, emailLayout and passwordLayout come
        // from til_name, til_email and til_password.
        nameLayout = root.findViewById(R.id.til_name);
        emailLayout = root.findViewById(R.id.til_email);
        passwordLayout = root.findViewById(R.id.til_password);
        progressBar = root.findViewById(R.id.progressBar);
        registerButton = root.findViewById(R.id.registerButton);
        loginButton = root.findViewById(R.id.loginButton);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds the view tree from R.layout.activity_signup and returns the binding made for it;
        // with attachToParent false, parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_signup, parent, attachToParent);
    }
}
