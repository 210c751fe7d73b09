/*
 * Holds the upcoming-titles screen's views, resolved once by id from an inflated fragment_upcoming
 * root: the toolbar, an insets view, the carousel's list and its circle indicator, and separate
 * empty and loading panels with their progress bar. inflate is the usual way to create one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import me.relex.circleindicator.CircleIndicator2;

/**
 * Binding of layout/fragment_upcoming.xml: upcoming titles carousel.
 */
public class FragmentUpcomingBinding extends ViewBindingBase {

    @NonNull
    public final FrameLayout viewContainer;

    @NonNull
    public final View insetsView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CircleIndicator2 indicator;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ProgressBar progressBar;

    public FragmentUpcomingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root itself serves as the container, so fragment_upcoming's top view must be a
        // FrameLayout or this cast throws ClassCastException.
        viewContainer = (FrameLayout) root;
        insetsView = root.findViewById(R.id.insetsView);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        indicator = root.findViewById(R.id.indicator);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        loadingView = root.findViewById(R.id.loadingView);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Delegates to DataBindingUtil with fragment_upcoming. Parent gives layout params and receives
     * the view only when attachToParent is true.
     */
    @NonNull
    public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, parent, attachToParent);
    }
}
