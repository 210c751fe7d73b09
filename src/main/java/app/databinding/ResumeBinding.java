/*
 * Abstract holder for the views of an episode row: the card frame and root layout, cover image,
 * title and overview texts, play and download buttons, and the resume progress bar with its
 * remaining-time text. A subclass supplies the views in constructor order, and this class keeps
 * them as final fields with no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Episode row with its resume bar (layout/episode_item.xml).
 */
public abstract class ResumeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final ImageButton downloadEpisode;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView epcover;

    @NonNull
    public final TextView epoverview;

    @NonNull
    public final TextView eptitle;

    @NonNull
    public final ImageButton miniPlay;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final TextView timeRemaining;

    /**
     * Two ImageButtons and three TextViews share types, so swapping miniPlay and downloadEpisode,
     * or any two of the texts, compiles but wires the wrong view. Subclasses must keep this order.
     */
    protected ResumeBinding(Object bindingComponent, View root,
            FrameLayout cardView,
            ImageButton downloadEpisode,
            ConstraintLayout rootLayout,
            ImageView epcover,
            TextView epoverview,
            TextView eptitle,
            ImageButton miniPlay,
            ProgressBar resumeProgressBar,
            TextView timeRemaining) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked for an episode
        // row.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.downloadEpisode = downloadEpisode;
        this.rootLayout = rootLayout;
        this.epcover = epcover;
        this.epoverview = epoverview;
        this.eptitle = eptitle;
        this.miniPlay = miniPlay;
        this.resumeProgressBar = resumeProgressBar;
        this.timeRemaining = timeRemaining;
    }
}
