/*
 * Gives typed access to one channel row of the streaming list: the row's LinearLayout root, a
 * circular avatar and two text lines, resolved by id when DataBindingUtil builds the binding
 * through inflate.
 */
package databinding;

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

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/item_streaming.xml: channel avatar.
 */
public class StreamingItemBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CircularImageView avatar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * root must be the row's LinearLayout, or the cast throws ClassCastException; the three
     * children are found by id beneath it.
     */
    public StreamingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) root;
        avatar = root.findViewById(R.id.avatar);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    /**
     * Each call inflates a fresh row; passing the list as parent with attachToParent false gives
     * the row its layout params without adding it.
     */
    @NonNull
    public static StreamingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_streaming, parent, attachToParent);
    }
}
