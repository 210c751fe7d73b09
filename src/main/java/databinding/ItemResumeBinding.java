/*
 * Gives an episode row typed access to its image, title, overview, menu and download buttons, and
 * to its resume views: a layout with a progress bar and the remaining time, a separate
 * playProgress bar, and a resumeIndicator. The root view itself is the LinearLayout
 * resumeContainer, and the other fields are resolved by id under it once. It is built through
 * inflate with DataBindingUtil or directly on an inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/item_resume.xml: episode row with its resume bar.
 */
public class ItemResumeBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout resumeContainer;

    @NonNull
    public final LinearLayout resumeLayout;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final TextView timeRemaining;

    @NonNull
    public final ProgressBar playProgress;

    /**
     * Typed as a plain View, so only View methods such as visibility and background are available
     * without a cast.
     */
    @NonNull
    public final View resumeIndicator;

    @NonNull
    public final ImageView episodeImage;

    @NonNull
    public final TextView episodeTitle;

    @NonNull
    public final TextView episodeOverview;

    @NonNull
    public final ImageButton episodeMenu;

    @NonNull
    public final ImageButton episodeDownload;

    public ItemResumeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout's top element must be a LinearLayout, or construction fails here with
        // ClassCastException.
        resumeContainer = (LinearLayout) root;
        resumeLayout = root.findViewById(R.id.resumeLayout);
        resumeProgressBar = root.findViewById(R.id.resumeProgressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
        // playProgress and resumeProgressBar are separate lookups, so a caller updating progress
        // must set each bar it wants to show.
        playProgress = root.findViewById(R.id.playProgress);
        resumeIndicator = root.findViewById(R.id.resumeIndicator);
        episodeImage = root.findViewById(R.id.episodeImage);
        episodeTitle = root.findViewById(R.id.episodeTitle);
        episodeOverview = root.findViewById(R.id.episodeOverview);
        episodeMenu = root.findViewById(R.id.episodeMenu);
        episodeDownload = root.findViewById(R.id.episodeDownload);
    }

    @NonNull
    public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_resume, parent, attachToParent);
    }
}
