/*
 * Holds one channel row shown in the player: the root LinearLayout with the channel image, title
 * and overview text. The constructor passes the root to ViewBindingBase, takes the root itself as
 * rowLayout and looks up the three children once. inflate builds the row through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/row_player_livetv.xml: channel row in the player.
 */
public class RowPlayerLivetvBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView overview;

    public RowPlayerLivetvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The top element of row_player_livetv must be a LinearLayout; any other type throws
        // ClassCastException while the row is being built.
        rowLayout = (LinearLayout) root;
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        overview = root.findViewById(R.id.overview);
    }

    @NonNull
    public static RowPlayerLivetvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_livetv, parent, attachToParent);
    }
}
