/*
 * Binds the splash screen: its root ConstraintLayout, the logo and the start button. It can also
 * hold an ObservableUiState, but setUiState only stores it in mUiState. Unlike ItemProfilesBinding
 * it registers no callback, so changes in that state reach no view through this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;
import app.handlers.ObservableUiState;

/**
 * Binding of layout/activity_splash.xml: splash screen with the logo and the start button.
 */
public class SplashBinding extends ViewBindingBase {

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final Button startButton;

    /**
     * Null until setUiState is called, and null again after it is called with null.
     */
    @Nullable

    public ObservableUiState mUiState;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // content is the root itself; a root of any other type makes this cast throw
        // ClassCastException.
        content = (ConstraintLayout) root;
        logo = root.findViewById(R.id.logo);
        startButton = root.findViewById(R.id.startButton);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, parent, attachToParent);
    }

    public void setUiState(@Nullable ObservableUiState uiState) {
        mUiState = uiState;
    }
}
