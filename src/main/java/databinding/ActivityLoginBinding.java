/*
 * Gives typed access to the login screen's views, each found once by id under root. The views form
 * three groups: the access-code form, the sign-in form with its alternative buttons, and the
 * confirm layout. Nothing here sets which group is visible. Unlike the other bindings it has no
 * static inflate, so it is built from a root that is already inflated.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_login.xml: the access-code form, the sign-in form and its other ways in.
 */
public class ActivityLoginBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout accessCodeLayout;

    @NonNull
    public final TextInputLayout accessCodeInput;

    @NonNull
    public final Button accessCodeButton;

    @NonNull
    public final LinearLayout loginForm;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final Button googleButton;

    @NonNull
    public final ImageView googleLogo;

    @NonNull
    public final Button phoneButton;

    @NonNull
    public final TextView websiteLink;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final LinearLayout confirmLayout;

    @NonNull
    public final Button confirmButton;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The access-code group is accessCodeLayout, accessCodeInput and accessCodeButton. The
        // sign-in group starts at loginForm, and confirmLayout holds the confirm button.
        accessCodeLayout = root.findViewById(R.id.accessCodeLayout);
        accessCodeInput = root.findViewById(R.id.accessCodeInput);
        accessCodeButton = root.findViewById(R.id.accessCodeButton);
        loginForm = root.findViewById(R.id.loginForm);
        loginLayout = root.findViewById(R.id.loginLayout);
        // These fields come from the ids til_email and til_password. til_email is also the id
        // behind the profile editor's emailLayout and the reset screen's emailRequestLayout.
        emailLayout = root.findViewById(R.id.til_email);
        passwordLayout = root.findViewById(R.id.til_password);
        loginButton = root.findViewById(R.id.loginButton);
        loader = root.findViewById(R.id.loader);
        forgotPassword = root.findViewById(R.id.forgotPassword);
        registerButton = root.findViewById(R.id.registerButton);
        googleButton = root.findViewById(R.id.googleButton);
        googleLogo = root.findViewById(R.id.googleLogo);
        phoneButton = root.findViewById(R.id.phoneButton);
        websiteLink = root.findViewById(R.id.websiteLink);
        skipButton = root.findViewById(R.id.skipButton);
        confirmLayout = root.findViewById(R.id.confirmLayout);
        confirmButton = root.findViewById(R.id.confirmButton);
    }
}
