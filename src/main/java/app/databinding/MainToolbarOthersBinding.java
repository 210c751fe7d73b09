/*
 * Abstract holder for the secondary-screen toolbar's views: the options container, back button,
 * logo and the toolbar itself. A subclass locates these views and passes them in, and this class
 * only stores them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar of the secondary screens (layout/main_toolbar_others.xml), also included by other layouts.
 */
public abstract class MainToolbarOthersBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout moreOptionsLinear;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView logoImageTop;

    @NonNull
    public final Toolbar toolbar;

    protected MainToolbarOthersBinding(Object bindingComponent, View root,
            LinearLayout moreOptionsLinear,
            ImageView backButton,
            ImageView logoImageTop,
            Toolbar toolbar) {
        // The 0 tells ViewDataBinding that this binding registers no observable local fields.
        super(bindingComponent, root, 0);
        this.moreOptionsLinear = moreOptionsLinear;
        this.backButton = backButton;
        this.logoImageTop = logoImageTop;
        this.toolbar = toolbar;
    }
}
