/*
 * Finds the list's EmptyRecyclerView and the emptyView LinearLayout by id once. The inflate method
 * creates the tree and this binding together through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.customview.EmptyRecyclerView;

/**
 * Binding of layout/fragment_favourite_movies.xml: grid of a saved list.
 */
public class FragmentFavouriteMoviesBinding extends ViewBindingBase {

    @NonNull
    public final EmptyRecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Both lookups search under root; an absent id leaves the field null, and the root's own type
     * is not constrained.
     */
    public FragmentFavouriteMoviesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
    }

    @NonNull
    public static FragmentFavouriteMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null. With attachToParent true the inflated root is added to parent, and
        // the binding still wraps the inflated layout rather than the parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, parent, attachToParent);
    }
}
