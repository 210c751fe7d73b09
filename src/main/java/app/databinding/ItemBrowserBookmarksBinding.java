/*
 * Holds one bookmark row's name and address texts and its menu button, looked up by id once when
 * the binding is created. Later updates of the row reuse these references without searching the
 * tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/item_browser_bookmarks_list.xml: one browser bookmark.
 */
public class ItemBrowserBookmarksBinding extends ViewBindingBase {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView urlText;

    @NonNull
    public final ImageView menuButton;

    public ItemBrowserBookmarksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        nameText = root.findViewById(R.id.nameText);
        urlText = root.findViewById(R.id.urlText);
        menuButton = root.findViewById(R.id.menuButton);
    }

    /**
     * Creates a row from item_browser_bookmarks_list via DataBindingUtil. With attachToParent
     * false, parent only supplies layout params and the caller adds the view itself.
     */
    @NonNull
    public static ItemBrowserBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_browser_bookmarks_list, parent, attachToParent);
    }
}
