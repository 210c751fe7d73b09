/*
 * Binds one related-title row. The clickable FrameLayout root plus the poster, title, genres,
 * subtitle and badge are found by id in the constructor, and an optional flags object can be
 * attached for the row's observers. inflate creates the view tree and this binding in one step.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.ui.listeners.ObservableFlags;

/**
 * Binding of layout/related_item.xml: related title row.
 */
public class RelatedItemBinding extends ViewBindingBase {

    @NonNull
    public final FrameLayout button;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView genres;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView badge;

    @Nullable

    public ObservableFlags mFlags;

    public RelatedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root doubles as the row's button, so the layout's top element must be a FrameLayout
        // or the cast throws.
        button = (FrameLayout) root;
        // A missing id yields null here despite NonNull, so the layout must keep every id looked
        // up below.
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        genres = root.findViewById(R.id.genres);
        subtitle = root.findViewById(R.id.subtitle);
        badge = root.findViewById(R.id.badge);
    }

    @NonNull
    public static RelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.related_item, parent, attachToParent);
    }

    /**
     * Only stores the reference; this call updates no views.
     */
    public void setFlags(@Nullable ObservableFlags flags) {
        mFlags = flags;
    }
}
