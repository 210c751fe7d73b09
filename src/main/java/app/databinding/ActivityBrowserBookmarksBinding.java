/*
 * Holds the bookmarks screen's views, each looked up by id once when the binding is built. The
 * layout's root must be a CoordinatorLayout because it is cast to one. An id missing from the
 * layout leaves its field null despite the NonNull mark. inflate passes the layout to
 * DataBindingUtil, which builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.customview.EmptyRecyclerView;

/**
 * Binding of layout/activity_browser_bookmarks.xml: browser bookmarks list.
 */
public class ActivityBrowserBookmarksBinding extends ViewBindingBase {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EmptyRecyclerView bookmarksList;

    @NonNull
    public final LinearLayout emptyView;

    public ActivityBrowserBookmarksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        coordinatorLayout = (CoordinatorLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        bookmarksList = root.findViewById(R.id.bookmarksList);
        emptyView = root.findViewById(R.id.emptyView);
    }

    @NonNull
    public static ActivityBrowserBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root even when attachToParent is false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_browser_bookmarks, parent, attachToParent);
    }
}
