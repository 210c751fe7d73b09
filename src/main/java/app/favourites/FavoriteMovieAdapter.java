/*
 * Shows a list of favourite Media as cards in a RecyclerView, each inflated from item_fav through
 * data binding. Binding a row sets the title, loads the poster and attaches two click listeners
 * built from the holder and the item, one on the button and one on the card. The adapter holds the
 * settings, API client and auth session that FavoriteDialogClickListener reaches through the
 * holder. It also holds a CompositeDisposable for background work. The context and mediaList must
 * be set before rows are bound, and a null list shows no rows.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ads.DialogClickListener;

import app.databinding.ItemFavBinding;
import app.home.HomeClickListener;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.util.GridItemImageView;

import java.util.List;

public final class FavoriteMovieAdapter extends RecyclerView.Adapter {

    public final repositories.CommentRepository mediaRepository;

    /**
     * FavoriteDialogClickListener reads its favourites-online setting to choose between the local
     * task and the API.
     */
    public final settings.SettingsRepository favoriteRepository;

    /**
     * Its service supplies removeFavorite when a removal goes through the API.
     */
    public final api.ApiClient seriesRepository;

    /**
     * FavoriteDialogClickListener checks this session's token before calling the API.
     */
    public final prefs.AuthSession settings;

    /**
     * Shared by every holder of this adapter; listeners add their background subscriptions here.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Must be set before binding. It is used here to load images and by observers to show toasts
     * and start activities.
     */
    public Context context;

    /**
     * Read by position in onBindViewHolder; null counts as an empty list.
     */
    public List<com.calmenix.makkitvseries.data.local.entity.Media> mediaList;

    public Refreshable listener;

    public FavoriteMovieAdapter(repositories.CommentRepository mediaRepository, settings.SettingsRepository favoriteRepository, api.ApiClient seriesRepository, prefs.AuthSession settings) {
        this.mediaRepository = mediaRepository;
        this.favoriteRepository = favoriteRepository;
        this.seriesRepository = seriesRepository;
        this.settings = settings;
    }

    @Override
    public final int getItemCount() {
        List<com.calmenix.makkitvseries.data.local.entity.Media> list = mediaList;
        // A null list gives zero rows, so the RecyclerView shows nothing instead of failing before
        // the data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteMovieViewHolder favoriteMovieViewHolder = (FavoriteMovieViewHolder) holder;
        FavoriteMovieAdapter adapter = favoriteMovieViewHolder.adapter;
        // The holder's adapter is this adapter, so position must be below mediaList.size().
        com.calmenix.makkitvseries.data.local.entity.Media movie = adapter.mediaList.get(position);
        ItemFavBinding binding = favoriteMovieViewHolder.binding;
        binding.title.setText(movie.getTitle());

        // Listeners are rebuilt on every bind, so a recycled row always acts on the media now at
        // its position.
        DialogClickListener listener = new DialogClickListener(1, favoriteMovieViewHolder, movie);
        binding.button.setOnClickListener(listener);

        HomeClickListener listener2 = new HomeClickListener(2, favoriteMovieViewHolder, movie);
        binding.card.setOnClickListener(listener2);

        Context context = adapter.context;
        String posterPath = movie.getPosterPath();
        GridItemImageView image = binding.image;
        // Loads the poster path into the item's image view using the adapter's context.
        MediaUtils.loadImage(context, posterPath, image);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int i = ItemFavBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = new DataBinderMapperImpl();
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        ItemFavBinding inflate = (ItemFavBinding) DataBindingUtil.inflate(from, R.layout.item_fav, parent, false, null);
        return new FavoriteMovieViewHolder(inflate);
    }

    /**
     * An inner class, so each holder carries its adapter, through which listeners and observers
     * reach the repositories, context and disposables.
     */
    public final class FavoriteMovieViewHolder extends RecyclerView.ViewHolder {
        public final ItemFavBinding binding;

        // Owning adapter, reached by the listeners and observers of this item
        public final FavoriteMovieAdapter adapter = FavoriteMovieAdapter.this;
        // The name the home's favourite request (app.home.HomeClickListener) uses for adapter.
        public final FavoriteMovieAdapter outer = adapter;

        public FavoriteMovieViewHolder(@NonNull ItemFavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
