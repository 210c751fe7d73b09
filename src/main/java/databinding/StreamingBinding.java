/*
 * Holds typed references to the streaming screen's views, looked up once from the inflated root.
 * inflate builds the binding through DataBindingUtil, which passes the root to the constructor;
 * the constructor resolves each child by id, so every field is ready as soon as the binding
 * exists. The root is the pull-to-refresh container, and the other fields cover the genre filter,
 * the channel list, the empty-result view and two progress indicators.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenix.makkitvseries.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/fragment_streaming.xml: live TV channels by genre.
 */
public class StreamingBinding extends ViewBindingBase {

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final Button filterButton;

    @NonNull
    public final TextView selectedGenre;

    @NonNull
    public final LinearLayout genreSpinnerLayout;

    @NonNull
    public final SmartMaterialSpinner genresSpinner;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout noResultsView;

    @NonNull
    public final ImageView noResultsImage;

    @NonNull
    public final TextView noResultsText;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loader;

    /**
     * root must be the SwipeRefreshLayout at the top of the layout, or the cast below throws
     * ClassCastException; every id looked up here must exist under root, or its field is null
     * despite the annotation.
     */
    public StreamingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        swipeContainer = (SwipeRefreshLayout) root;
        contentView = root.findViewById(R.id.contentView);
        filterButton = root.findViewById(R.id.filterButton);
        selectedGenre = root.findViewById(R.id.selectedGenre);
        genreSpinnerLayout = root.findViewById(R.id.genreSpinnerLayout);
        genresSpinner = root.findViewById(R.id.genresSpinner);
        contentLayout = root.findViewById(R.id.contentLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        noResultsView = root.findViewById(R.id.noResultsView);
        noResultsImage = root.findViewById(R.id.noResultsImage);
        noResultsText = root.findViewById(R.id.noResultsText);
        loadingView = root.findViewById(R.id.loadingView);
        progressBar = root.findViewById(R.id.progressBar);
        loader = root.findViewById(R.id.loader);
    }

    /**
     * Inflates the layout and returns the binding DataBindingUtil maps to it, typed by inference;
     * with a null parent, attachToParent has no effect.
     */
    @NonNull
    public static StreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_streaming, parent, attachToParent);
    }
}
