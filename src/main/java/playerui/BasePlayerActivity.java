/*
 * Runs the player's lifecycle for the player screen. onCreate inflates the layout, loads the
 * preferences and registers the screen as its own UI listener when it implements PlayerUiListener.
 * onStart builds the player once, and onStop only pauses it. A new intent that carries media
 * replaces the player outright. Building goes through the data source, the media source factory,
 * the player, its view, the shared settings and the overlay controls, and then calls the
 * overridable hooks. createMediaSource turns a MediaModel into a playable source with HLS, DRM and
 * subtitle settings.
 */
package playerui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calmenix.makkitvseries.ui.viewmodels.PlayerViewModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.Locale;
import java.util.UUID;

import app.databinding.ActivityEasyplexPlayerBinding;
import controller.PlayerControlsView;
import mediamodels.MediaModel;
import playercontract.PlayerUiListener;
import playlists.MediaPlaylist;
import prefs.AuthSession;
import settings.PlayerSettings;
import settings.SettingsRepository;

/**
 * The player screen's base: the ExoPlayer, its view and state, and the media it was opened with
 * (intent extra "easyplex_media_key"). The player is built when the screen starts and released
 * with the screen; subclasses hook into both and answer the player's events.
 */
public abstract class BasePlayerActivity extends AppCompatActivity {

    // Filled by the object graph.
    public SettingsRepository settingsManager;
    public AuthSession authManager;
    public AuthSession accountManager;
    public ViewModelProvider.Factory viewModelFactory;
    // The licence check: the app closes while the stored value under this key is still the default.
    public String verificationKey;
    public String verificationDefault;
    // "1" when the user's plan has no ads.
    public String statusFlag;
    public boolean featureEnabled;

    public SharedPreferences prefs;
    public ActivityEasyplexPlayerBinding binding;
    public PlayerViewModel playerViewModel;
    public ExoPlayer player;
    public MediaModel playerMedia;
    public DefaultDataSource.Factory dataSourceFactory;
    public MediaSource.Factory mediaSourceFactory;
    public ImaAdsLoader imaAdsLoader;

    /**
     * One settings object per screen, shared with the listeners and controls through controller().
     */
    private final PlayerSettings playerController = new PlayerSettings();

    public PlayerSettings controller() {
        return playerController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PlaybackListeners reads the "autoplay_check" flag from this file.
        prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        binding = ActivityEasyplexPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any player exists, so controls built later already reach this screen.
        if (this instanceof PlayerUiListener) {
            playerController.uiListener = (PlayerUiListener) this;
        }
        // May be null, and then initializePlayer builds nothing.
        playerMedia = getIntent().getParcelableExtra("easyplex_media_key");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MediaModel media = intent.getParcelableExtra("easyplex_media_key");
        // An intent without media keeps the current playback.
        if (media != null) {
            // Released first, because initializePlayer returns early while a player exists.
            releasePlayer();
            playerMedia = media;
            initializePlayer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but the guard in initializePlayer keeps an existing player after a
        // stop.
        initializePlayer();
    }

    // The player outlives a stop, so the screen comes back to where it was; it only pauses.
    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void initializePlayer() {
        // Returns early when a player exists or there is no media.
        if (player != null || playerMedia == null) {
            return;
        }
        // The factories are built before the player, because createMediaSource later reuses
        // mediaSourceFactory.
        dataSourceFactory = buildDataSourceFactory();
        mediaSourceFactory = new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(dataSourceFactory);
        player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();
        binding.playerView.setPlayer(player);
        playerController.playerView = binding.playerView;
        // The media goes into the settings before the hooks, so onMediaTypeResolved sees its type.
        playerController.setMedia(playerMedia);
        onMediaTypeResolved(playerController.getMediaType());
        onTitleChanged(playerMedia.getTitle());
        PlayerControlsView controls = createControlsView();
        FrameLayout overlay = binding.playerView.getOverlayFrameLayout();
        if (controls != null && overlay != null) {
            // Clears any earlier controls, so a rebuilt player doesn't stack a second set.
            overlay.removeAllViews();
            overlay.addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The base preparePlayer only sets play-when-ready and gives the player no media itself.
        preparePlayer();
        initPlayerComponents();
    }

    public void releasePlayer() {
        if (player == null) {
            return;
        }
        // The release hook runs while the player is still usable, so overrides can read its state.
        onPlayerRelease();
        // Detached from the view before release, then set to null so the next initializePlayer
        // builds a fresh player. A second call returns at once.
        binding.playerView.setPlayer(null);
        player.release();
        player = null;
    }

    /** HTTP sources carry the user agent the settings name, and may redirect across protocols. */
    public DefaultDataSource.Factory buildDataSourceFactory() {
        // Cross-protocol redirects let an http URL redirect to https and back.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // When there is no settings object, or its agent is empty, ExoPlayer's default agent for
        // this package is used.
        String userAgent = settingsManager == null ? null : settingsManager.getSettings().getUserAgent();
        http.setUserAgent(TextUtils.isEmpty(userAgent) ? Util.getUserAgent(this, getPackageName()) : userAgent);
        return new DefaultDataSource.Factory(this, http);
    }

    /**
     * The source of a media: its stream (HLS when flagged or named so), its DRM licence when it has
     * one, and its side-loaded subtitle when it names one.
     */
    public MediaSource createMediaSource(MediaModel media) {
        // A null URL becomes empty, so the HLS check below can't throw.
        String url = media.getVideoUrl() == null ? "" : media.getVideoUrl();
        MediaItem.Builder item = new MediaItem.Builder()
                .setUri(url)
                .setMediaId(String.valueOf(media.getId()))
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(media.getTitle()).build());
        // Either test is enough: a URL like ".../index.m3u8?token=x" is played as HLS even when
        // hls is 0.
        if (media.getHls() == 1 || url.toLowerCase(Locale.ROOT).contains(".m3u8")) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        if (media.getDrm() == 1 && !TextUtils.isEmpty(media.getDrmUuid())) {
            // Util.getDrmUuid accepts "widevine", "playready", "clearkey" or a UUID string and
            // returns null otherwise, and then no DRM is set.
            UUID scheme = Util.getDrmUuid(media.getDrmUuid());
            if (scheme != null) {
                item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(scheme)
                        .setLicenseUri(media.getDrmLicenceUri()).build());
            }
        }
        String subtitle = media.getSubtitleName();
        // Only a named subtitle is side-loaded, and it is flagged as the default selection.
        if (!TextUtils.isEmpty(subtitle)) {
            item.setSubtitleConfigurations(ImmutableList.of(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                    .setMimeType(subtitleMimeType(subtitle))
                    .setLanguage(media.getSubtitleUrl())
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()));
        }
        // Needs mediaSourceFactory, so it must be called after initializePlayer has built it.
        return mediaSourceFactory.createMediaSource(item.build());
    }

    private static String subtitleMimeType(String subtitle) {
        // The check ignores case, so "EN.VTT" is VTT. Anything else, including "a.vtt?x", is taken
        // as SubRip.
        String path = subtitle.toLowerCase(Locale.ROOT);
        if (path.endsWith(".vtt")) {
            return MimeTypes.TEXT_VTT;
        }
        if (path.endsWith(".ass") || path.endsWith(".ssa")) {
            return MimeTypes.TEXT_SSA;
        }
        return MimeTypes.APPLICATION_SUBRIP;
    }

    /** The controls laid over the video; none by default. */
    public PlayerControlsView createControlsView() {
        // Returning null leaves the overlay untouched.
        return null;
    }

    public void preparePlayer() {
        player.setPlayWhenReady(true);
    }

    /**
     * Runs after preparePlayer, at the end of each build.
     */
    public void initPlayerComponents() {
    }

    /**
     * Called by releasePlayer before the player is released.
     */
    public void onPlayerRelease() {
    }

    public void saveProgress() {
    }

    public void loadResumeAndSubtitles() {
    }

    /**
     * Called with the settings' media type on each build.
     */
    public void onMediaTypeResolved(String type) {
    }

    public void onTitleChanged(String title) {
    }

    /**
     * PlaybackListeners calls this on attach.
     */
    public void onMediaSelected(MediaModel media) {
    }

    /**
     * PlaybackListeners calls this when content ends, not when an ad ends.
     */
    public void onMediaCompleted(MediaModel media) {
    }

    public void onPlaylistLoaded(MediaPlaylist playlist) {
    }

    /** Called on each progress tick of the content. */
    public void onProgress(MediaModel media, long position) {
    }

    public void onAdPlaybackStateChanged(AdPlaybackState state) {
    }

    public void onAdLoadError(AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
    }
}
