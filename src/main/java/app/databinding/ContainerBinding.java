/*
 * Abstract binding for a layout whose only referenced view is a LinearLayout container; it
 * reserves no observable slots and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding{

    @NonNull
    public final LinearLayout container;

    public ContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
