/*
 * Lists movies in the player's movies panel and starts a chosen movie. Rows are matched by id,
 * compared by equals and show the backdrop image. The first bind after the shared flag is cleared
 * preloads an interstitial for the configured ad network. playMovie clears that flag, hides the
 * panel and resets the player views, then fetches the movie's details on an IO thread and delivers
 * them on the main thread to a MediaStreamObserver holding the row's holder and media.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bundles.CastHelper;
import app.databinding.RowPlayerMoviesListBinding;
import androidx.recyclerview.widget.ListAdapter;
import mediamodels.MediaModel;
import prefs.AuthSession;
import settings.SettingsRepository;
import repositories.CommentRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class MovieListAdapter extends ListAdapter<Media, MovieListAdapter.MovieViewHolder> {

    /**
     * Rows are matched by id and rebound when equals reports a change. The old item's id must be
     * non-null, or areItemsTheSame throws.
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
    public final CommentRepository dataSource;
    /**
     * Shared by all rows. It is cleared on detach and in playMovie, so the next bind loads an
     * interstitial again.
     */
    public boolean adsLoaded = false;
    public CastHelper qualityPicker;
    /**
     * Assigned only when the configured network is AppLovin.
     */
    public MaxInterstitialAd interstitialAd;
    public final AuthSession settingsProvider;
    public final SettingsRepository preferences;
    public final AuthSession settingsStore;
    /**
     * Supplies the API client, settings and API key for the details request in playMovie.
     */
    public final CommentRepository repository;
    public final PlayerActivity activity;
    public final Context context;
    public String currentLink;
    public MediaModel playerItem;

    public MovieListAdapter(Context context, PlayerActivity activity, AuthSession settingsProvider, SettingsRepository preferences, AuthSession settingsStore, CommentRepository repository, CommentRepository dataSource) {
        super(diffCallback);
        this.context = context;
        this.activity = activity;
        this.settingsProvider = settingsProvider;
        this.preferences = preferences;
        this.settingsStore = settingsStore;
        this.repository = repository;

        this.dataSource = dataSource;
    }


    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowPlayerMoviesListBinding binding = RowPlayerMoviesListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        // A null item fails here with NullPointerException instead of somewhere inside bind.
        Media media = Objects.requireNonNull(getItem(position));
        holder.bind(media);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsLoaded = false;
        // release the Appodeal ad types used by the player lists
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MovieViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Any single row leaving the window resets the flag for the whole adapter.
        adsLoaded = false;
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RowPlayerMoviesListBinding binding;
        // The names the row listeners reach the adapter by.
        public final MovieListAdapter adapter = MovieListAdapter.this;
        public final MovieListAdapter parent = MovieListAdapter.this;

        public MovieViewHolder(@NonNull RowPlayerMoviesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Media media) {
            MediaUtils.loadImage(context, media.getBackdropPath(), binding.image);


            // The flag is set even when no network matches or the key is null, so nothing is
            // retried until a reset.
            if (!adsLoaded) {
                String adNetwork = preferences.getSettings().getAdNetwork();
                if (context.getString(R.string.vungle).equals(adNetwork)) {
                    Vungle.loadAd(preferences.getSettings().getVungleInterstitialPlacementId(), new VungleErrorListener());

                } else if (context.getString(R.string.applovin).equals(adNetwork)) {
                    // context must be an EasyPlexMainPlayer, since it is passed as the activity
                    // for the AppLovin ad.
                    interstitialAd = new MaxInterstitialAd(preferences.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                    interstitialAd.loadAd();

                } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                    if (preferences.getSettings().getIronsourceAppKey() != null){
                        IronSource.init(context, preferences.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                        IronSource.loadInterstitial();
                    }

                } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
                    if (preferences.getSettings().getAppodealAppKey() != null){
                        // Runs only with a configured app key, and the context is cast to
                        // EasyPlexMainPlayer for initialization.
                        Appodeal.initialize((EasyPlexMainPlayer) context, preferences.getSettings().getAppodealAppKey(), 3, new AppodealInitCallback2());
                    }
                }
                adsLoaded = true;
            }

            // Each bind sets a new listener with this row's media, so a recycled row acts on the
            // item it currently shows.
            binding.rowLayout.setOnClickListener(new TypedClickListener(this, media, 0));

        }

        public static void playMovie(MovieViewHolder movieViewHolder, Media media) {
            // The method is static, so it reaches the holder's enclosing adapter through
            // outerAdapter. Both the activity and the context must be an EasyPlexMainPlayer.
            MovieListAdapter adapter = movieViewHolder.outerAdapter();
            // The flag is cleared, the panel hidden and the player views reset before the request
            // starts, so these happen even if the request later fails.
            adapter.adsLoaded = false;
            ((EasyPlexMainPlayer) adapter.activity).binding.moviesPanel.setVisibility(View.GONE);
            ((EasyPlexMainPlayer) adapter.context).prepareForMovie();
            ((EasyPlexMainPlayer) adapter.context).resetPlayerViews();

            // load the movie details, then play them on the main thread
            adapter.repository.api.getMovieDetails(media.getId(), adapter.repository.settingsManager.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaStreamObserver(movieViewHolder, media));
        }

        /**
         * Gives the static playMovie access to the adapter that owns the given holder.
         */
        private MovieListAdapter outerAdapter() {
            return MovieListAdapter.this;
        }

    }

}
