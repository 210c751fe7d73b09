/*
 * Holds the menu button, name and url views of one source row, all supplied by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One source row with its menu (layout/source_item.xml).
 */
public abstract class BaseSourceItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView url;

    protected BaseSourceItemBinding(Object bindingComponent, View root,
            ImageButton menu,
            TextView name,
            TextView url) {
        // Zero observable field slots: nothing in this row is watched for changes.
        super(bindingComponent, root, 0);
        this.menu = menu;
        this.name = name;
        this.url = url;
    }
}
