/*
 * Abstract binding for a downloads screen: an app bar with an included toolbar, a header, a title,
 * an EmptyRecyclerView inside a list container, and a placeholder. The bound ObservableUiState
 * lives in mItem. A concrete subclass supplies setItem and turns that state into view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.customview.EmptyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.handlers.ObservableUiState;

public abstract class DownloadsBinding extends ViewDataBinding{

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final LinearLayout header;

    public ObservableUiState mItem;

    @NonNull
    public final EmptyRecyclerView recyclerView;

    @NonNull
    public final LinearLayout placeholder;

    @NonNull
    public final TextView title;

    /**
     * This is the binding object of the included toolbar layout, not a plain view, so the
     * toolbar's views are reached through it.
     */
    @NonNull
    public final MainToolbarOthersBinding toolbarBinding;

    public DownloadsBinding(Object _bindingComponent, View _root, AppBarLayout appBar, LinearLayout header, ConstraintLayout content, TextView title, LinearLayout placeholder, EmptyRecyclerView recyclerView, MainToolbarOthersBinding toolbarBinding, FrameLayout listContainer) {
        // Reserves three observable slots for the subclass. The argument order differs from the
        // field order, so callers must follow the signature.
        super(_bindingComponent, _root, 3);
        this.appBar = appBar;
        this.content = content;
        this.listContainer = listContainer;
        this.header = header;
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
        this.title = title;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setItem(@Nullable ObservableUiState item);
}
