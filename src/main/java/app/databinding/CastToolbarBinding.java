/*
 * Holds typed references to the views of a cast-enabled toolbar layout, including a
 * MediaRouteButton, together with the ObservableUiState it is bound to. Subclasses implement
 * setItem and supply the actual binding logic. This class only stores the views given to its
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import app.handlers.ObservableUiState;

public abstract class CastToolbarBinding extends ViewDataBinding{

    @NonNull
    public final MediaRouteButton castButton;

    @NonNull
    public final FrameLayout frame;

    /**
     * The constructor leaves this null. It is the only mutable field; every view reference is
     * final.
     */
    public ObservableUiState mItem;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Toolbar toolbar;

    public CastToolbarBinding(Object _bindingComponent, View _root, ImageView icon, MediaRouteButton castButton, TextView label, FrameLayout frame, Toolbar toolbar, ImageView logo, LinearLayout bottomBar) {
        // The 2 tells ViewDataBinding how many observable slots to reserve for the subclass's
        // updateRegistration calls.
        super(_bindingComponent, _root, 2);
        this.castButton = castButton;
        this.icon = icon;
        this.bottomBar = bottomBar;
        this.frame = frame;
        this.label = label;
        this.logo = logo;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable ObservableUiState item);
}
