/*
 * Paged list adapter for the My List kept on the server. Each bind fills a card from a Media,
 * wires a tap that opens the matching details screen, and wires the remove button to a delete
 * request whose success asks the owning tab to reload. Items are diffed with MediaAdapter's
 * callback, and the card layout is the same ItemFavBinding that FavouritesLoader uses.
 */
package app.favourites;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.ads.bridge.LogHelper;
import app.browse.MediaAdapter;
import app.databinding.ItemFavBinding;
import app.paging.PagingListAdapter;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * A My List tab's titles as the server keeps them for the signed-in user: a tap opens the title's
 * details screen; the button removes the title from the list, and the tab then loads it again.
 */
public final class FavouriteMoviesListAdapter extends PagingListAdapter {
    public final Context context;
    public final ApiClient apiClient;
    public final Refreshable owner;

    public FavouriteMoviesListAdapter(Context context, ApiClient apiClient, Refreshable owner) {
        // The shared diff callback is cast to the raw type that the paging base class takes.
        super((DiffUtil.ItemCallback) MediaAdapter.DIFF_CALLBACK);
        this.context = context;
        this.apiClient = apiClient;
        this.owner = owner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavouriteViewHolder(ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemFavBinding binding = ((FavouriteViewHolder) holder).binding;
        // getItemAt yields an Object, so every item must be a Media.
        Media media = (Media) getItemAt(position);
        // Falls back to the name when the title is null.
        binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        MediaUtils.loadImage(context, media.getPosterPath(), binding.image);
        // The listeners capture this bind's media and are replaced on every bind, so a recycled
        // card never acts on its old title.
        binding.card.setOnClickListener(view -> open(media));
        // The delete runs on the io scheduler; on success the owner reloads its whole list rather
        // than dropping the card, and on failure the error is only logged.
        binding.button.setOnClickListener(view -> LogHelper.buildResult(apiClient.service.deleteMedia(media.getId())
                .subscribeOn(Schedulers.io())).subscribe(status -> owner.refresh(), Timber::e));
    }

    /**
     * The type is matched exactly and case-sensitively; null, "movie" or any other value opens the
     * movie details screen.
     */
    private void open(Media media) {
        Class<?> screen;
        if ("anime".equals(media.getType())) {
            screen = AnimeDetailsActivity.class;
        } else if ("serie".equals(media.getType())) {
            screen = ValleVoActivity.class;
        } else if ("Streaming".equals(media.getType())) {
            screen = StreamingetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        // Every screen gets the title under the same "movie" key.
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    /**
     * Also serves as the holder for FavouritesLoader, which binds the same layout.
     */
    public static final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public final ItemFavBinding binding;

        public FavouriteViewHolder(@NonNull ItemFavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
