/*
 * Shows live TV channels as rows in the player screen and starts a channel's playback. Rows are
 * matched by id and compared by equals. The first bind after the ad flag is cleared preloads an
 * interstitial for the ad network named in settings and then sets the flag, so later binds skip
 * it. Detaching the list or any row clears the flag and destroys Appodeal ads, and startPlayback
 * clears it too. startPlayback hides the live TV panel, then shows a quality list, opens an embed
 * link, or builds a MediaModel and hands it to the player activity.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ConversionUtils;
import databinding.RowPlayerLivetvBinding;
import androidx.recyclerview.widget.ListAdapter;
import app.sources.MediaSourceItem;
import mediamodels.MediaModel;
import prefs.AuthSession;
import settings.SettingsRepository;
import settings.SettingsRepository;
import app.ui.listeners.AppConfig;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import org.jetbrains.annotations.NotNull;

public final class LiveTvAdapter extends ListAdapter<Media, LiveTvAdapter.LiveTvViewHolder> {
    /**
     * An equal id means the same row, so DiffUtil can detect moves, while equals decides whether
     * the row must be rebound. The old item's id must be non-null, or areItemsTheSame throws.
     */
    public static final DiffUtil.ItemCallback<Media> diffCallback = new DiffUtil.ItemCallback<>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };
    public final AuthSession configs;
    /**
     * One flag shared by all rows. While false, the next bind loads an interstitial. It is cleared
     * on detach and in startPlayback, so ads load again after either.
     */
    public boolean adsLoaded = false;
    /**
     * Assigned only when the configured network is AppLovin and null otherwise.
     */
    public MaxInterstitialAd interstitialAd;
    public final SettingsRepository settingsProvider;
    /**
     * Source of the ad network, the ad keys and the multi-server and quality-selection switches
     * read in bind and startPlayback.
     */
    public final SettingsRepository preferences;
    /**
     * Cast to EasyPlexMainPlayer in startPlayback, so it must be that activity whenever a channel
     * is played.
     */
    public final PlayerActivity activity;
    /**
     * Used for images, ad setup, dialogs and intents. It is also cast to EasyPlexMainPlayer when
     * AppLovin ads load or a MediaModel is played, so it must be that activity in those cases.
     */
    public final Context context;

    public LiveTvAdapter(Context context, PlayerActivity activity, SettingsRepository settingsProvider, SettingsRepository preferences, AuthSession configs) {
        super(diffCallback);
        this.context = context;
        this.activity = activity;
        this.settingsProvider = settingsProvider;
        this.preferences = preferences;
        this.configs = configs;
    }

    /**
     * Sends the raw link to EmbedActivity under the "link" extra instead of the built-in player.
     * It is reached when a source or the media has embed == 1.
     */
    public void openEmbedLink(String tmpPlayer) {
        Intent player = new Intent(context, EmbedActivity.class);
        player.putExtra("link", tmpPlayer);
        context.startActivity(player);
    }

    @NonNull
    @Override
    public LiveTvViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the row view itself.
        RowPlayerLivetvBinding binding = RowPlayerLivetvBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LiveTvViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTvViewHolder holder, int position) {
        holder.bind(this.getItem(position));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Reset so that a list attached again loads ads on its first bind.
        adsLoaded = false;
        // release the Appodeal ad types used by the player lists
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LiveTvViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Any single row leaving the window resets the adapter-wide flag, so the next bound row
        // loads an ad again.
        adsLoaded = false;
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final RowPlayerLivetvBinding binding;
        final LiveTvAdapter adapter = LiveTvAdapter.this;

        public LiveTvViewHolder(@NonNull RowPlayerLivetvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds a wrap-content dialog from watch_to_unlock with three actions: a reward-ad button
         * that receives this holder, the media and the dialog, a go-pro button that receives the
         * holder and dialog, and a close button.
         */
        public void showUnlockDialog(Media media) {

            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams layoutParams = q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.watch_to_unlock, false), 0);
            h_2.h(dialog, layoutParams);
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(this, media, dialog));


            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsClickListener(this, dialog));


            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListenerAlt(dialog, 0));
            dialog.show();
            // The wrap-content size set above reaches the window only through this call, made
            // after show.
            dialog.getWindow().setAttributes(layoutParams);
        }

        public void bind(Media media) {

            // The backdrop is preferred and the poster is used only when the backdrop is null. An
            // empty backdrop string still counts as present.
            if (media.getBackdropPath() != null){
                MediaUtils.loadImage(context, media.getBackdropPath(), binding.image);
            }else {
                MediaUtils.loadImage(context, media.getPosterPath(), binding.image);
            }
            binding.title.setText(media.getName());
            binding.overview.setText(media.getOverview());

            // adsLoaded becomes true even when no network matches or the needed key is null, so
            // nothing is retried until the flag is cleared.
            if (!adsLoaded) {
                String adNetwork = preferences.getSettings().getAdNetwork();
                // Calling equals on the resource string lets a null adNetwork fall through every
                // branch without throwing.
                if (context.getString(R.string.vungle).equals(adNetwork)) {
                    Vungle.loadAd(preferences.getSettings().getVungleInterstitialPlacementId(), new VungleIgnoringListener());

                } else if (context.getString(R.string.applovin).equals(adNetwork)) {

                    // context must be an EasyPlexMainPlayer here, because it is passed as the
                    // activity for the AppLovin interstitial.
                    interstitialAd = new MaxInterstitialAd(preferences.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                    interstitialAd.loadAd();

                } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                    // IronSource is initialized and loaded only when an app key is configured, and
                    // the same guard applies to Appodeal below.
                    if (preferences.getSettings().getIronsourceAppKey() != null){
                        IronSource.init(context, preferences.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                        IronSource.loadInterstitial();
                    }

                } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
                    if (preferences.getSettings().getAppodealAppKey() != null){
                        Appodeal.initialize(context, preferences.getSettings().getAppodealAppKey(), 3, new AppodealInitCallbackSecond());
                    }

                }
                adsLoaded = true;
            }
            // Each bind installs a new listener holding this row's media, so a recycled row plays
            // the item it currently shows.
            binding.rowLayout.setOnClickListener(new MediaPlayClickListener(this, media));

        }
    }

    /**
     * Starts a live channel. It clears the ad flag, prepares the player and hides the live TV
     * panel before choosing a source.
     */
    // The name the ad listeners play a channel by once their ad is done.
    public static void playMedia(LiveTvAdapter adapter, Media media) {
        startPlayback(adapter, media);
    }

    public static void startPlayback(LiveTvAdapter adapter, Media media) {
        // Cleared first, so rows bound after playback starts load a fresh interstitial.
        adapter.adsLoaded = false;
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.activity;
        player.prepareForLiveTv();
        player.binding.liveTvPanel.setVisibility(View.GONE);
        // either pick from the media's source list or play its single link
        if (adapter.preferences.getSettings().getEnableMultiServers() == 1) {
            if (media.getVideos() != null && !media.getVideos().isEmpty()) {
                // With quality selection on, each source becomes one entry labelled quality, then
                // " - ", then server; a source with quality "HD" on server "S1" reads "HD - S1".
                // The OptionClickListener gets the tapped position.
                if (adapter.preferences.getSettings().getEnableQualitySelection() == 1) {
                    String[] qualities_name = new String[media.getVideos().size()];
                    for (int i = 0; i < media.getVideos().size(); i++) {
                        qualities_name[i] = ((MediaSourceItem) media.getVideos().get(i)).getQuality() + " - " + ((MediaSourceItem) media.getVideos().get(i)).getServer();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(adapter.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(qualities_name, new OptionClickListener(0, adapter, media));
                    builder.show();
                } else {
                    // Without quality selection, the first source is used directly. Its session
                    // token and player name overwrite the static AppConfig values only when
                    // non-empty, so earlier values remain otherwise.
                    if (((MediaSourceItem) media.getVideos().get(0)).getSessionToken() != null && !((MediaSourceItem) media.getVideos().get(0)).getSessionToken().isEmpty()) {
                        AppConfig.sessionToken = ((MediaSourceItem) media.getVideos().get(0)).getSessionToken();
                    }
                    if (((MediaSourceItem) media.getVideos().get(0)).getPlayerName() != null && !((MediaSourceItem) media.getVideos().get(0)).getPlayerName().isEmpty()) {
                        AppConfig.playerName = ((MediaSourceItem) media.getVideos().get(0)).getPlayerName();
                    }
                    // embed == 1 sends the first source's link to EmbedActivity. Any other value
                    // plays it in this player.
                    if (((MediaSourceItem) media.getVideos().get(0)).getEmbed() == 1) {
                        adapter.openEmbedLink(((MediaSourceItem) media.getVideos().get(0)).getLink());
                    } else {
                        // Passes "streaming", the channel name, the first source's link, the
                        // backdrop, the premium flag, the HLS value and the three DRM values. The
                        // other arguments are null or 0.
                        MediaModel item = MediaModel.create(
                                media.getId(),
                                null,
                                null,
                                "streaming",
                                media.getName(),
                                ((MediaSourceItem) media.getVideos().get(0)).getLink(),
                                media.getBackdropPath(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                media.getPremium(),
                                ((MediaSourceItem) media.getVideos().get(0)).getHls(),
                                null,
                                null,
                                0,
                                0,
                                null,
                                null,
                                0f,
                                ((MediaSourceItem) media.getVideos().get(0)).getDrmUuid(),
                                ((MediaSourceItem) media.getVideos().get(0)).getDrmLicenceUri(),
                                ((MediaSourceItem) media.getVideos().get(0)).getDrm()
                        );

                        ((EasyPlexMainPlayer) adapter.context).playMedia(item);
                    }
                }
            } else {
                DialogFactory.showNoStreamDialog(adapter.context);
            }
        } else {
            // Single-link mode: a null or empty link shows the no-stream dialog. Otherwise embed
            // == 1 opens EmbedActivity and any other value plays in the player.
            if (media.getLink() != null && !media.getLink().isEmpty()) {
                if (media.getEmbed() == 1) {
                    adapter.openEmbedLink(media.getLink());
                } else {
                    // The same argument layout as the multi-server model. HLS and DRM arguments
                    // are 0 or null because only the media's own link is known here.
                    MediaModel item = MediaModel.create(
                            media.getId(),
                            null,
                            null,
                            "streaming",
                            media.getName(),
                            media.getLink(),
                            media.getBackdropPath(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            media.getPremium(),
                            0,
                            null,
                            null,
                            0,
                            0,
                            null,
                            null,
                            0f,
                            null,
                            null,
                            0
                    );

                    ((EasyPlexMainPlayer) adapter.context).playMedia(item);
                }
            } else {
                DialogFactory.showNoStreamDialog(adapter.context);
            }
        }
    }
}
