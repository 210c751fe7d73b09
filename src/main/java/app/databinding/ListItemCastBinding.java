/*
 * Keeps references to the views of one cast row: the root container, a round photo, the person's
 * name and the character played, all resolved once in the constructor. inflate has the data
 * binding library build the layout and construct this binding for the new view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding of layout/list_item_cast.xml: cast member with character.
 */
public class ListItemCastBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout castContainer;

    @NonNull
    public final CircularImageView castImage;

    @NonNull
    public final TextView castName;

    @NonNull
    public final TextView castCharacter;

    public ListItemCastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must itself be a LinearLayout; any other top element makes this cast throw.
        castContainer = (LinearLayout) root;
        // findViewById yields null for an id missing from the tree, in spite of NonNull, so these
        // fields depend on the layout keeping its ids.
        castImage = root.findViewById(R.id.castImage);
        castName = root.findViewById(R.id.castName);
        castCharacter = root.findViewById(R.id.castCharacter);
    }

    @NonNull
    public static ListItemCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_cast, parent, attachToParent);
    }
}
