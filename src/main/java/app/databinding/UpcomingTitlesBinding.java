/*
 * Gives the upcoming-title overview screen direct fields for its toolbar, back button, images and
 * texts, each looked up once by id when the binding is built. Nothing is bound from data, so the
 * screen writes titles, genres, dates and images itself. The static inflate builds the binding
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/upcoming_titles_overview.xml: title overview with its trailer.
 */
public class UpcomingTitlesBinding extends ViewBindingBase {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView backdropImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView genresText;

    @NonNull
    public final TextView releaseDateText;

    @NonNull
    public final TextView overviewText;

    public UpcomingTitlesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so this binding observes nothing.
        super(bindingComponent, root, 0);
        // Unlike the row bindings, the root is not cast, so any root view type works. A missing id
        // leaves its field null despite NonNull.
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        backdropImage = root.findViewById(R.id.backdropImage);
        logoImage = root.findViewById(R.id.logoImage);
        posterImage = root.findViewById(R.id.posterImage);
        typeLabel = root.findViewById(R.id.typeLabel);
        titleText = root.findViewById(R.id.titleText);
        genresText = root.findViewById(R.id.genresText);
        releaseDateText = root.findViewById(R.id.releaseDateText);
        overviewText = root.findViewById(R.id.overviewText);
    }

    /**
     * The result type relies on the binding mapper producing this class for
     * upcoming_titles_overview; any other class fails with ClassCastException at the caller.
     */
    @NonNull
    public static UpcomingTitlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.upcoming_titles_overview, parent, attachToParent);
    }
}
