/*
 * Binds one card of the featured carousel. The constructor resolves the image, title, play button
 * and favourite group by id, then exposes the play button and the favourite icon and text a second
 * time under other names. The aliases hold the same view objects, so a listener or text set
 * through either name lands on one widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/media_detail.xml: a card of the home tab's featured carousel.
 */
public class MediaDetailBinding extends ViewBindingBase {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button playButton;

    @NonNull
    public final LinearLayout favoriteButton;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final TextView favoriteText;

    // The play button, under the name a card-wide click forwards to (customviews.t_2 kind 2).
    @NonNull
    public final Button actionButton;

    // The My List observers' names for the favourite views.
    @NonNull
    public final ImageView myListIcon;

    @NonNull
    public final TextView myListLabel;

    public MediaDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The lookups search only the passed root, so they find views inside this card and nowhere
        // else.
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        playButton = root.findViewById(R.id.playButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
        favoriteText = root.findViewById(R.id.favoriteText);
        // The aliases must follow the lookups they repeat, because Java rejects reading a final
        // field before it is assigned. Setting a click listener through actionButton replaces one
        // set through playButton, since both are one Button.
        actionButton = playButton;
        myListIcon = favoriteIcon;
        myListLabel = favoriteText;
    }

    @NonNull
    public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.media_detail, parent, attachToParent);
    }
}
