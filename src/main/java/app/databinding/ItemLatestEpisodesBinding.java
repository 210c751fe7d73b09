/*
 * Holds a latest-episode card's views. The root FrameLayout is the card, and the image, title,
 * rating bar, rating text, an anchor view and an options button are found by id. A caller can also
 * attach an ObservableFlags object through setViewModel. inflate builds it from
 * item_lastest_episodes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.ui.listeners.ObservableFlags;

/**
 * Binding of layout/item_lastest_episodes.xml: latest episode card.
 */
public class ItemLatestEpisodesBinding extends ViewBindingBase {
    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final FrameLayout itemContainer;

    @NonNull
    public final ImageView episodeImage;

    @NonNull
    public final TextView episodeTitle;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView ratingValue;

    @NonNull
    public final View anchorView;

    @NonNull
    public final ImageView moreOptions;

    /**
     * Public and nullable. It starts null and changes only through setViewModel or a direct write
     * to the field.
     */
    @Nullable

    public ObservableFlags mViewModel;

    public ItemLatestEpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requires item_lastest_episodes' top view to be a FrameLayout; any other type throws
        // ClassCastException.
        itemContainer = (FrameLayout) root;
        episodeImage = root.findViewById(R.id.episodeImage);
        episodeTitle = root.findViewById(R.id.episodeTitle);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingValue = root.findViewById(R.id.ratingValue);
        anchorView = root.findViewById(R.id.anchorView);
        moreOptions = root.findViewById(R.id.moreOptions);
    }

    @NonNull
    public static ItemLatestEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_lastest_episodes, parent, attachToParent);
    }

    /**
     * Only stores the reference. Nothing in this class observes the flags or refreshes a view, so
     * setting a new object changes nothing on screen by itself.
     */
    public void setViewModel(@Nullable ObservableFlags viewModel) {
        mViewModel = viewModel;
    }
}
