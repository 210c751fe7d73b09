/*
 * Gives code that shows a title row direct fields for its frame, poster, image and premium badge,
 * each looked up once from the root in the constructor. The two inflate entry points differ only
 * in whether a binding component is passed on to DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/row_player_movies_list.xml: title row in the player.
 */
public class RowPlayerMoviesListBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final FrameLayout itemLayout;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView premiumBadge;

    public RowPlayerMoviesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must be the LinearLayout itself, or a ClassCastException is thrown.
        rowLayout = (LinearLayout) root;
        // A view missing from the layout comes back null despite the NonNull markers.
        itemLayout = root.findViewById(R.id.itemLayout);
        poster = root.findViewById(R.id.poster);
        image = root.findViewById(R.id.image);
        premiumBadge = root.findViewById(R.id.premiumBadge);
    }

    @NonNull
    public static RowPlayerMoviesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_movies_list, parent, attachToParent);
    }

    /**
     * The component arrives as Object and is cast before use: null passes through, while a
     * non-null object that is not a DataBindingComponent throws ClassCastException.
     */
    @NonNull
    public static RowPlayerMoviesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_movies_list, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }
}
