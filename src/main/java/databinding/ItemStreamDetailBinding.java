/*
 * Holds the views of the live channel detail screen: the toolbar and header with back and more
 * actions, the poster, premium badge, genre, views and overview text, the play, favorite and share
 * controls, an ad area with its container and banner, two progress indicators and a list of
 * related channels. The root is itself the ConstraintLayout mainLayout; the constructor passes it
 * to ViewBindingBase and then resolves every other view by id once. The static inflate goes
 * through DataBindingUtil with R.layout.item_stream_detail.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/item_stream_detail.xml: live channel details.
 */
public class ItemStreamDetailBinding extends ViewBindingBase {

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * backButton, moreButton and shareButton are ImageViews, not Buttons, and respond to taps only
     * through click listeners the caller sets.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView premiumBadge;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView overviewText;

    @NonNull
    public final Button playButton;

    /**
     * A LinearLayout, not a Button, so clicks are set on the layout, while any change of icon goes
     * through favoriteIcon.
     */
    @NonNull
    public final LinearLayout favoriteButton;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * loader and progressBar come from R.id.loader and R.id.progressBar, unlike the aliases in
     * FragmentSearchBinding, so each must be shown or hidden on its own.
     */
    @NonNull
    public final ProgressBar loader;

    /**
     * The caller must give it an adapter and a layout manager before it shows any rows.
     */
    @NonNull
    public final RecyclerView relatedList;

    public ItemStreamDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout's top element must be a ConstraintLayout; any other type throws
        // ClassCastException during construction.
        mainLayout = (ConstraintLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        contentLayout = root.findViewById(R.id.contentLayout);
        headerLayout = root.findViewById(R.id.headerLayout);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        moreButton = root.findViewById(R.id.moreButton);
        posterImage = root.findViewById(R.id.posterImage);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        genreText = root.findViewById(R.id.genreText);
        viewsText = root.findViewById(R.id.viewsText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
        shareButton = root.findViewById(R.id.shareButton);
        adLayout = root.findViewById(R.id.adLayout);
        adContainer = root.findViewById(R.id.adContainer);
        bannerLayout = root.findViewById(R.id.bannerLayout);
        progressBar = root.findViewById(R.id.progressBar);
        loader = root.findViewById(R.id.loader);
        relatedList = root.findViewById(R.id.relatedList);
    }

    @NonNull
    public static ItemStreamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stream_detail, parent, attachToParent);
    }
}
