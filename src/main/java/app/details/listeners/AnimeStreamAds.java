/*
 * Holds what every episode row and listener shares (context, settings, the title and the current
 * interstitial) and routes their calls into two abstract actions that subclasses supply: download
 * and onSourceSelected. playSelectedSource goes to onSourceSelected, while the static playEpisode
 * and streamEpisode both go to download. onInterstitialClosed starts loading a fresh interstitial
 * so that a later tap finds one ready. Row holders reach this state through EpisodeHolder, whose
 * two public playback entry points both go to openEpisodeAt.
 */
package app.details.listeners;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.databinding.ResumeBinding;
import app.sources.MediaSourceItem;
import episodes.Episode;
import settings.SettingsRepository;

/**
 * The anime season's episode list under the name its ad, cast and source listeners reach it by:
 * AnimeDetailsPresenter extends it, and its row extends EpisodeHolder.
 */
public abstract class AnimeStreamAds extends RecyclerView.Adapter<AnimeDetailsPresenter.CastSessionHandler> {
    public final Context context;
    public final SettingsRepository settingsRepository;
    // The same settings under the other names the listeners use.
    public final SettingsRepository settingsProvider;
    public final SettingsRepository settings;
    public final SettingsRepository settingsManager;
    public final Media media;
    // The interstitial shown between episodes, while one is loaded.
    public InterstitialAd interstitialAd;

    /**
     * Every field is assigned once here. interstitialAd starts null and is set only by the load
     * callback in onInterstitialClosed.
     */
    protected AnimeStreamAds(Context context, SettingsRepository settingsRepository, Media media) {
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.settingsProvider = settingsRepository;
        this.settings = settingsRepository;
        this.settingsManager = settingsRepository;
        this.media = media;
    }

    /** Hands one of the episode's sources to the download manager; with several, the user picks. */
    public abstract void download(Episode episode);

    /** The app's player on the episode at the picked link of one of its sources. */
    public abstract void onSourceSelected(Episode episode, String link, MediaSourceItem source);

    /**
     * Final, so every route into a picked source reaches the single onSourceSelected override.
     */
    public final void playSelectedSource(Episode episode, String link, MediaSourceItem source) {
        onSourceSelected(episode, link, source);
    }

    // What an ad watched to unlock a download leads to.
    public static void playEpisode(AnimeStreamAds ads, Episode episode) {
        // Takes the adapter as an argument, so a listener holding only that reference can call it.
        // The episode goes to download.
        ads.download(episode);
    }

    /**
     * Forwards to download, the same action as the static playEpisode.
     */
    public final void streamEpisode(Episode episode) {
        download(episode);
    }

    /** The interstitial was closed: the next one loads for the next episode. */
    public final void onInterstitialClosed() {
        // The ad unit id is read from the current settings on each call, so a changed id applies
        // to the next load. A failed load sets nothing, and interstitialAd keeps its previous
        // value.
        InterstitialAd.load(context, settingsRepository.getSettings().getAdmobInterstitialUnitId(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Replaces whatever ad was held before. This runs whenever the load
                        // completes, possibly long after onInterstitialClosed returned.
                        interstitialAd = ad;
                    }
                });
    }

    /** One episode row, as the listeners hold it. */
    public abstract class EpisodeHolder extends RecyclerView.ViewHolder {
        /**
         * outer and streamAds both name the same enclosing adapter, typed as this base class.
         */
        public final AnimeStreamAds outer = AnimeStreamAds.this;
        public final AnimeStreamAds streamAds = AnimeStreamAds.this;
        public final ResumeBinding binding;

        /**
         * The row's view is the binding's root, so the binding must already be inflated.
         */
        protected EpisodeHolder(ResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Plays the episode once the gate let it through (the user picks the server if asked to). */
        public abstract void openEpisodeAt(Episode episode, int position);

        /**
         * This method and playEpisode both forward unchanged to openEpisodeAt, so a subclass
         * changes playback in one place.
         */
        public final void playAfterReward(Episode episode, int position) {
            openEpisodeAt(episode, position);
        }

        public final void playEpisode(Episode episode, int position) {
            openEpisodeAt(episode, position);
        }
    }

    /** A source list of one episode, as its choice listener holds it. */
    public final class SourceChooser {
        /**
         * The adapter this chooser belongs to. An instance can only be created through an adapter.
         */
        public final AnimeStreamAds host = AnimeStreamAds.this;
    }
}
