package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import playerstate.PlayerUiController;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/ui_controller_view.xml: player controls overlay.
 */
public class UiControllerViewBinding extends ViewBindingBase {

    @NonNull
    public final FrameLayout controlsRoot;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final LinearLayout controlsLayout;

    @Nullable

    public PlayerUiController mController;

    public UiControllerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        controlsRoot = (FrameLayout) root;
        overlayLayout = root.findViewById(R.id.overlayLayout);
        controlsLayout = root.findViewById(R.id.controlsLayout);
    }

    @NonNull
    public static UiControllerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ui_controller_view, parent, attachToParent);
    }

    public void setController(@Nullable PlayerUiController controller) {
        mController = controller;
    }
}
