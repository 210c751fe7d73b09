/*
 * Holds a top-ten entry: the root FrameLayout, the poster, the rank text, badge and overlay texts,
 * and title and subtitle, all resolved once by id. It also has a nullable ObservableFlags slot set
 * through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.util.GridItemImageView;

import app.ui.listeners.ObservableFlags;

/**
 * Binding of layout/item_toptten.xml: top ten poster with its rank.
 */
public class ItemToptenBinding extends ViewBindingBase {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final GridItemImageView poster;

    @NonNull
    public final TextView rank;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView overlay;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @Nullable

    public ObservableFlags mViewModel;

    public ItemToptenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // item_toptten's top view must be a FrameLayout; any other type throws ClassCastException.
        container = (FrameLayout) root;
        poster = root.findViewById(R.id.poster);
        rank = root.findViewById(R.id.rank);
        badge = root.findViewById(R.id.badge);
        overlay = root.findViewById(R.id.overlay);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    /**
     * Inflates item_toptten through DataBindingUtil. Parent receives the view only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemToptenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_toptten, parent, attachToParent);
    }

    /**
     * Only stores the reference. No view is updated and no listener is registered, so later
     * changes to the flags leave this item as it is.
     */
    public void setViewModel(@Nullable ObservableFlags viewModel) {
        mViewModel = viewModel;
    }
}
