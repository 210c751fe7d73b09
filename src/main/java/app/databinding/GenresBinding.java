/*
 * Holds the genre and network browsing screen's views: back, sort and filter buttons, three
 * SmartMaterialSpinner pickers, prompt, name and title texts, two empty-state layouts and the
 * results list. The constructor looks each one up by id in an already inflated genres root, and
 * inflate is the usual way to create it. Fields are plain references, so a caller changing one of
 * them, for example setting recyclerView's adapter, acts on the live screen directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Binding of layout/genres.xml: browse by genre or network with a sort choice.
 */
public class GenresBinding extends ViewBindingBase {

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button sortButton;

    @NonNull
    public final Button filterButton;

    @NonNull
    public final Button filterToggle;

    @NonNull
    public final SmartMaterialSpinner spinner;

    @NonNull
    public final SmartMaterialSpinner genresSpinner;

    @NonNull
    public final SmartMaterialSpinner networksSpinner;

    @NonNull
    public final TextView selectorPrompt;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView selectedName;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public GenresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        sortButton = root.findViewById(R.id.sortButton);
        filterButton = root.findViewById(R.id.filterButton);
        filterToggle = root.findViewById(R.id.filterToggle);
        spinner = root.findViewById(R.id.spinner);
        genresSpinner = root.findViewById(R.id.genresSpinner);
        networksSpinner = root.findViewById(R.id.networksSpinner);
        selectorPrompt = root.findViewById(R.id.selectorPrompt);
        contentLayout = root.findViewById(R.id.contentLayout);
        selectedName = root.findViewById(R.id.selectedName);
        sectionTitle = root.findViewById(R.id.sectionTitle);
        emptyView = root.findViewById(R.id.emptyView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Inflates R.layout.genres through DataBindingUtil. attachToParent decides whether parent
     * receives the view or only supplies layout params.
     */
    @NonNull
    public static GenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.genres, parent, attachToParent);
    }
}
