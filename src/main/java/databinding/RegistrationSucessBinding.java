/*
 * Binds the account-created screen's toolbar, logo and continue button so the screen's code can
 * wire the continue action. It is created with inflate, which uses DataBindingUtil on
 * R.layout.registration_sucess, or with the constructor on an already inflated root. Either way
 * the three views are found by id once and never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/registration_sucess.xml: account created screen.
 */
public class RegistrationSucessBinding extends ViewBindingBase {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button continueButton;

    public RegistrationSucessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        logoImage = root.findViewById(R.id.logoImage);
        continueButton = root.findViewById(R.id.continueButton);
    }

    @NonNull
    public static RegistrationSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent at once; with false,
        // parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.registration_sucess, parent, attachToParent);
    }
}
