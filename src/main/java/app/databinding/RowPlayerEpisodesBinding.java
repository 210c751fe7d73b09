/*
 * Gives code that shows an episode row direct fields for its poster, texts and progress views. The
 * constructor looks each view up once from the root. Two extra fields alias views already found,
 * so code using either name drives the same widget. Nothing is bound from data, so callers fill
 * the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/row_player_episodes.xml: episode row in the player.
 */
public class RowPlayerEpisodesBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final TextView episodeNumber;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView overview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    // The names the series panel's resume observer shows the progress by.
    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final TextView timeRemaining;

    public RowPlayerEpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must be the LinearLayout itself; any other root type throws ClassCastException
        // here.
        container = (LinearLayout) root;
        // findViewById gives null for a missing id, so the NonNull markers hold only while the
        // layout keeps every id.
        poster = root.findViewById(R.id.poster);
        episodeNumber = root.findViewById(R.id.episodeNumber);
        title = root.findViewById(R.id.title);
        overview = root.findViewById(R.id.overview);
        progressBar = root.findViewById(R.id.progressBar);
        progressText = root.findViewById(R.id.progressText);
        // These are aliases, not lookups: resumeProgressBar is the same object as progressBar, and
        // timeRemaining is the same object as progressText.
        resumeProgressBar = progressBar;
        timeRemaining = progressText;
    }

    @NonNull
    public static RowPlayerEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_episodes, parent, attachToParent);
    }
}
