/*
 * Resolves a cast row's image and name by id and keeps the root as button. The inflate method
 * pairs the layout with this binding through DataBindingUtil.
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
 * Binding of layout/cast_item.xml: cast member avatar.
 */
public class CastItemBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout button;

    @NonNull
    public final CircularImageView image;

    @NonNull
    public final TextView name;

    public CastItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root itself is the button, so the layout's top element must be a LinearLayout or
        // this cast throws ClassCastException.
        button = (LinearLayout) root;
        image = root.findViewById(R.id.image);
        name = root.findViewById(R.id.name);
    }

    @NonNull
    public static CastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller adds the returned root to its parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.cast_item, parent, attachToParent);
    }
}
