/*
 * The callbacks the controls call on the screen. BasePlayerActivity installs itself as this
 * listener when it implements the interface.
 */
package playercontract;

/** What the player's controls ask of the screen. */
public interface PlayerUiListener {

    void onOpenGenres();

    void onNextEpisode();

    void onShowBottomActions();

    void onShowEpisodes();

    void onClearInput();

    void onShowStreaming();

    void onShowSubtitles();

    void onAutoplayChanged(boolean enabled);

    void onRetry();

    void onSkipIntro();

    void onShowTracks();

    void onShowOptions();

    void onShowPlaybackSpeed();
}
