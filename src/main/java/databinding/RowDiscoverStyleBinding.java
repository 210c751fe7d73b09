/*
 * Binds one genre tile: the root CardView with its image and name. inflate goes through
 * DataBindingUtil with R.layout.row_discover_style, and the constructor resolves the two children
 * by id under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/row_discover_style.xml: genre tile on the discover screen.
 */
public class RowDiscoverStyleBinding extends ViewBindingBase {

    @NonNull
    public final CardView genreItem;

    @NonNull
    public final ImageView genreImage;

    @NonNull
    public final TextView genreName;

    public RowDiscoverStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // genreItem is the root itself, so a click listener on it covers the whole tile; the top
        // element must be a CardView or this cast throws.
        genreItem = (CardView) root;
        genreImage = root.findViewById(R.id.genreImage);
        genreName = root.findViewById(R.id.genreName);
    }

    @NonNull
    public static RowDiscoverStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_discover_style, parent, attachToParent);
    }
}
