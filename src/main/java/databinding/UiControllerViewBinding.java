/*
 * Binds the player's control overlay to a PlayerSettings controller. setController wires each
 * button to the controller's player or its uiListener, seeds the autoplay box from shared
 * preferences, and registers one callback on three observable fields. Any change to those fields
 * reruns executeBindings, which reads the controller through mController and refreshes the
 * skip-intro visibility and the speed and subtitle texts. The click lambdas keep the controller
 * they were given, while a refresh reads whatever mController holds at that moment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.calmenix.makkitvseries.R;
import com.google.android.exoplayer2.Player;

import settings.PlayerSettings;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/ui_controller_view.xml: player controls overlay. Each button reports to the
 * controller's screen; the skip-intro button and the speed and subtitle labels follow the controller.
 */
public class UiControllerViewBinding extends ViewBindingBase {

    @NonNull
    public final FrameLayout controlsRoot;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final TextView skipIntroButton;

    @NonNull
    public final TextView playPauseButton;

    @NonNull
    public final TextView nextEpisodeButton;

    @NonNull
    public final TextView episodesListButton;

    @NonNull
    public final TextView streamingListButton;

    @NonNull
    public final TextView genresListButton;

    @NonNull
    public final TextView subtitlesButton;

    @NonNull
    public final TextView tracksButton;

    @NonNull
    public final TextView speedButton;

    @NonNull
    public final TextView moreButton;

    @NonNull
    public final TextView optionsButton;

    @NonNull
    public final TextView retryButton;

    @NonNull
    public final CheckBox autoplaySwitch;

    /**
     * The controller executeBindings reads; while it is null, executeBindings does nothing.
     */
    @Nullable

    public PlayerSettings mController;

    /**
     * One callback instance serves all three observed fields, so a change to any of them triggers
     * the same full refresh whatever property id arrives.
     */
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            executeBindings();
        }
    };

    /**
     * root must be the overlay's FrameLayout, or the cast throws; all buttons and the autoplay box
     * are found here, so they exist before setController attaches listeners.
     */
    public UiControllerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        controlsRoot = (FrameLayout) root;
        overlayLayout = root.findViewById(R.id.overlayLayout);
        controlsLayout = root.findViewById(R.id.controlsLayout);
        skipIntroButton = root.findViewById(R.id.skipIntroButton);
        playPauseButton = root.findViewById(R.id.playPauseButton);
        nextEpisodeButton = root.findViewById(R.id.nextEpisodeButton);
        episodesListButton = root.findViewById(R.id.episodesListButton);
        streamingListButton = root.findViewById(R.id.streamingListButton);
        genresListButton = root.findViewById(R.id.genresListButton);
        subtitlesButton = root.findViewById(R.id.subtitlesButton);
        tracksButton = root.findViewById(R.id.tracksButton);
        speedButton = root.findViewById(R.id.speedButton);
        moreButton = root.findViewById(R.id.moreButton);
        optionsButton = root.findViewById(R.id.optionsButton);
        retryButton = root.findViewById(R.id.retryButton);
        autoplaySwitch = root.findViewById(R.id.autoplaySwitch);
    }

    @NonNull
    public static UiControllerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ui_controller_view, parent, attachToParent);
    }

    /**
     * Passing null only clears mController: listeners and callbacks from an earlier controller
     * stay attached, but their refreshes then stop at the null check in executeBindings.
     */
    public void setController(@Nullable PlayerSettings controller) {
        mController = controller;
        if (controller == null) {
            return;
        }
        playPauseButton.setOnClickListener(v -> {
            // The player is looked up on each tap, so a player attached to playerView later is
            // still found; with no view or no player the tap does nothing, otherwise playWhenReady
            // flips, e.g. playing becomes paused.
            Player player = controller.playerView == null ? null : controller.playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        });
        // These taps go straight to the matching uiListener method, so uiListener must be non-null
        // when a tap happens.
        skipIntroButton.setOnClickListener(v -> controller.uiListener.onSkipIntro());
        nextEpisodeButton.setOnClickListener(v -> controller.uiListener.onNextEpisode());
        episodesListButton.setOnClickListener(v -> controller.uiListener.onShowEpisodes());
        streamingListButton.setOnClickListener(v -> controller.uiListener.onShowStreaming());
        genresListButton.setOnClickListener(v -> controller.uiListener.onOpenGenres());
        subtitlesButton.setOnClickListener(v -> controller.uiListener.onShowSubtitles());
        tracksButton.setOnClickListener(v -> controller.uiListener.onShowTracks());
        speedButton.setOnClickListener(v -> controller.uiListener.onShowPlaybackSpeed());
        moreButton.setOnClickListener(v -> controller.uiListener.onShowBottomActions());
        optionsButton.setOnClickListener(v -> controller.uiListener.onShowOptions());
        retryButton.setOnClickListener(v -> controller.uiListener.onRetry());
        // Reads the stored autoplay choice from the private "Preferences" file and defaults to
        // checked; on a first call no change listener is attached yet, so this initial state is
        // not reported to uiListener.
        autoplaySwitch.setChecked(controlsRoot.getContext().getSharedPreferences("Preferences", 0).getBoolean("autoplay_check", true));
        autoplaySwitch.setOnCheckedChangeListener((button, checked) -> controller.uiListener.onAutoplayChanged(checked));
        controller.showSkipIntro.addOnPropertyChangedCallback(rebind);
        controller.speedLabel.addOnPropertyChangedCallback(rebind);
        controller.subtitleLabel.addOnPropertyChangedCallback(rebind);
        // Applies the current values once now, because the callbacks fire only on later changes.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        PlayerSettings controller = mController;
        if (controller == null) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden skip-intro button takes no space in the layout.
        skipIntroButton.setVisibility(controller.showSkipIntro.get() ? View.VISIBLE : View.GONE);
        // A null label leaves the button's previous text in place instead of blanking it; the
        // subtitle label below follows the same rule.
        if (controller.speedLabel.get() != null) {
            speedButton.setText(controller.speedLabel.get());
        }
        if (controller.subtitleLabel.get() != null) {
            subtitlesButton.setText(controller.subtitleLabel.get());
        }
    }
}
