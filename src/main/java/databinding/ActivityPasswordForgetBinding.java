/*
 * Gives typed access to the reset-password views, found once by id under root. The screen has two
 * stages: the email request field with the reset button, and formLayout with the email, code, new
 * password and confirmation. The password reset click hides the first stage and shows formLayout
 * once a reply comes back. inflate goes through DataBindingUtil with activity_password_forget.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_password_forget.xml: password reset screen.
 */
public class ActivityPasswordForgetBinding extends ViewBindingBase {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView miniLogo;

    @NonNull
    public final ImageView mainLogo;

    /**
     * The request-stage field, bound to til_email. emailLayout below is a separate field inside
     * formLayout, and the reset click copies the typed email into it.
     */
    @NonNull
    public final TextInputLayout emailRequestLayout;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout passwordConfirmLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button loginLink;

    public ActivityPasswordForgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        miniLogo = root.findViewById(R.id.miniLogo);
        mainLogo = root.findViewById(R.id.mainLogo);
        emailRequestLayout = root.findViewById(R.id.til_email);
        formLayout = root.findViewById(R.id.formLayout);
        emailLayout = root.findViewById(R.id.emailLayout);
        codeLayout = root.findViewById(R.id.codeLayout);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        passwordConfirmLayout = root.findViewById(R.id.passwordConfirmLayout);
        progressBar = root.findViewById(R.id.progressBar);
        resetButton = root.findViewById(R.id.resetButton);
        loginLink = root.findViewById(R.id.loginLink);
    }

    @NonNull
    public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params, and the caller adds
        // the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_password_forget, parent, attachToParent);
    }
}
