/*
 * Adapter for the home tab's featured carousel. The home feed fills items and the services under
 * the base type's first names, and every getItemCount call runs link(), which copies them into the
 * alias fields the card listeners read. onBindViewHolder hands the Featured at each position to
 * the holder's bind, which wires the play, My List and image taps. An image tap is routed by the
 * item's own URL first, then by its type string, and falls back to a lookup of the movie by id.
 */
package app.ui.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import com.applovin.mediation.ads.MaxRewardedAd;

import app.bundles.CastHelper;

import app.databinding.MediaDetailBinding;
import app.details.listeners.ItemClickListener;
import app.details.listeners.MultiActionClickListener2;
import app.handlers.MultiClickListener;
import app.home.AdController2;
import app.home.MultiActionClickListener;
import app.listeners.ActionClickListener;
import app.listeners.DialogClickListener;
import app.repository.AuthRepository;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.model.featureds.Featured;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import prefs.AuthSession;
import repositories.CommentRepository;
import rewards.RewardCallback;
import settings.SettingsRepository;

/**
 * The home tab's featured carousel. The home feed sets the items and the services its cards use.
 */
public final class LoginFormContainer extends MediaDetailFragment {
    /**
     * link() fills this field and the hidden inherited field of the same name separately, from
     * settingsRepository and from authSession.
     */
    public SettingsRepository settings;
    // The names the featured card's anime click (app.handlers.MultiClickListener case 2) and its My List
    // listeners (app.callbacks.MultiActionCallback, TabTitleConfigurator) read the repository by.
    public CommentRepository animeRepository;
    /**
     * After link() runs, this field, animeRepository and mediaRepository all hold the same
     * commentRepository instance.
     */
    public CommentRepository repository;

    /**
     * RecyclerView asks for the count before it binds any row, so running link() here fills every
     * alias before a card is bound or tapped. Repeating it on each call only reassigns the same
     * values. With items null the count is 0 and no card binds.
     */
    @Override
    public final int getItemCount() {
        link();
        return items != null ? items.size() : 0;
    }

    /** The home feed sets the services under the first names: the card listeners' names become them. */
    final void link() {
        // In this chained assignment all four names end up holding settingsRepository, or null if
        // the feed has not set it yet.
        settings = settingsManager = remoteConfig = appSettings = settingsRepository;
        // super is needed here because this class's own settings field hides the inherited one.
        super.settings = authSession;
        authManager = accountManager = premiumManager = playbackNotifier = authSession;
        sharedPreferences = preferences;
        activity = context;
        watchlistRepository = authRepository;
        mediaRepository = commentRepository;
        animeRepository = repository = commentRepository;
        // The null check builds the CastHelper and the loader dialog only once. While context is
        // still null nothing is built, and the next count call tries again.
        if (castHelper == null && context != null) {
            castHelper = subtitleLoader = new CastHelper(context);
            loader = new android.app.Dialog(context);
        }
    }

    @NonNull
    @Override
    public final ClickListener onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ClickListener(this, MediaDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ClickListener holder, int position) {
        // Binds from items, never from filteredItems. position stays below items.size() because
        // getItemCount reported that size.
        holder.bind(items.get(position));
    }

    // The series a card's My List toggle saves or removes when the list is kept offline.
    public com.calmenix.makkitvseries.data.local.entity.Series series;

    /**
     * One featured card: a tap opens the title's details by its type, or its own link; play and My
     * List act on it in place.
     */
    public static final class ClickListener extends MediaDetailFragment.ClickListener {
        public final MediaDetailBinding binding;
        /** The card as the source listeners that resolve a link reach it. */
        public static class CastCallback extends OwnerRef {
            public CastCallback(MediaActionHandler owner) {
                super(owner);
            }
        }

        // The My List observers' name for the card's views.
        public final MediaDetailBinding holder;

        public ClickListener(LoginFormContainer container, MediaDetailBinding binding) {
            super(container, binding.getRoot());
            this.binding = holder = binding;
        }

        final void bind(Featured featured) {
            // Set on every bind, so any tap finds them filled. These three fields hide the base
            // holder's final owner and outer, which the constructor already set to the same
            // container.
            owner = outer = this$0 = container;
            binding.title.setText(featured.getTitle());
            MediaUtils.loadImage(container.context, featured.getPosterPath(), binding.image);
            binding.playButton.setOnClickListener(new MultiActionClickListener(2, this, featured));
            binding.favoriteButton.setOnClickListener(new ActionClickListener(3, this, featured));
            // A non-empty URL wins over the type, so an item of type "serie" that has a URL opens
            // through MultiActionClickListener2. Type matching is exact and case-sensitive, so
            // "Serie" or a null type falls through to openMovie.
            if (featured.getUrl() != null && !featured.getUrl().isEmpty()) {
                binding.image.setOnClickListener(new MultiActionClickListener2(this, featured, 1));
            } else if ("serie".equals(featured.getType())) {
                binding.image.setOnClickListener(new DialogClickListener(2, this, featured));
            } else if ("anime".equals(featured.getType())) {
                binding.image.setOnClickListener(new MultiClickListener(2, this, featured));
            } else if ("Streaming".equals(featured.getType())) {
                binding.image.setOnClickListener(new ItemClickListener(this, featured, 1));
            } else {
                binding.image.setOnClickListener(view -> openMovie(featured));
            }
        }

        // The answers to the card's online My List removal and addition: a toast, as on the anime screen.
        public static final class FavoriteRemovedObserver implements io.reactivex.rxjava3.core.Observer<Object> {
            public final ClickListener holder;

            public FavoriteRemovedObserver(ClickListener holder) {
                this.holder = holder;
            }

            /**
             * The subscription handle is not kept and onError is empty, so a failed removal shows
             * nothing.
             */
            @Override
            public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
            }

            @Override
            public void onNext(@NonNull Object value) {
                android.widget.Toast.makeText(holder.container.context, "Removed From Watchlist", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        /**
         * Like FavoriteRemovedObserver, this observer reacts only to onNext; errors and the
         * subscription handle are ignored.
         */
        public static final class FavoriteAddedObserver implements io.reactivex.rxjava3.core.Observer<Object> {
            public final ClickListener holder;

            public FavoriteAddedObserver(ClickListener holder) {
                this.holder = holder;
            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
            }

            @Override
            public void onNext(@NonNull Object value) {
                android.widget.Toast.makeText(holder.container.context, "Added To Watchlist", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        // A movie's details come from the server by its id, as the favourites' do.
        private void openMovie(Featured featured) {
            // The id is sent as a string together with the current session's token. The request
            // runs on the IO scheduler, and MovieDetailsObserver receives the answer on the main
            // thread, where it can touch views.
            container.commentRepository.api
                    .sendMediaRequest(String.valueOf(featured.getFeaturedId()), container.authSession.getSession().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MovieDetailsObserver(this));
        }

        // The carousel under the names the card's listeners use (the card is bound before any tap).
        public LoginFormContainer owner;
        public LoginFormContainer outer;
        public LoginFormContainer this$0;
    }

    // The rewarded ads a featured title is unlocked with, and who hears that one was shown, under
    // the names the card's unlock listener uses.
    public MaxRewardedAd maxRewardedAd;
    /**
     * This field and maxRewardedAd hide the inherited fields of the same names, and this one has a
     * different RewardedAd type from the inherited one. A listener therefore sees the object that
     * matches the static type it reads through.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.zenvovel.ads.rewarded.RewardedAd zenvovelRewardedAd;
    public RewardCallback rewardCallback;
}
