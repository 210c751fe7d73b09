/*
 * Adapter for the animes saved on the device, fed by FavouriteMoviesObserver, which sets items and
 * context on each table change and then redraws. Each bind sets the card's title and poster, a tap
 * that opens the anime's details under "movie", and a remove button that deletes the row on the io
 * scheduler. The list then changes only when the table's LiveData emits again. FavouriteActions
 * and Callback are view holders that keep this adapter for their listeners.
 */
package app.favourites;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.databinding.ItemFavBinding;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import repositories.CommentRepository;

/**
 * The animes saved on the device: a tap opens the anime's details screen; the button deletes the
 * anime from the device's list (the list on screen follows the table).
 */
public final class FavouritesLoader extends RecyclerView.Adapter<FavouriteMoviesListAdapter.FavouriteViewHolder> {
    public final CommentRepository repository;
    /**
     * Set from outside before each redraw; used to load images and to start screens.
     */
    public Context context;
    /**
     * Null until the first table update, and getItemCount reports zero until then rather than
     * failing.
     */
    public List<Animes> items;

    public FavouritesLoader(CommentRepository repository) {
        this.repository = repository;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public FavouriteMoviesListAdapter.FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavouriteMoviesListAdapter.FavouriteViewHolder(ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteMoviesListAdapter.FavouriteViewHolder holder, int position) {
        // This bind's anime, which both listeners below capture.
        Animes anime = items.get(position);
        holder.binding.title.setText(anime.getName());
        MediaUtils.loadImage(context, anime.getPosterPath(), holder.binding.image);
        holder.binding.card.setOnClickListener(view -> {
            Intent intent = new Intent(context, AnimeDetailsActivity.class);
            intent.putExtra("movie", anime);
            context.startActivity(intent);
        });
        // A fire-and-forget delete on the io scheduler; the card stays on screen until the table
        // emits a list without it.
        holder.binding.button.setOnClickListener(view -> new CompletableFromAction(() -> repository.animesDao.delete(anime))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    // The background deletes the card listeners start, cleared with the list.
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** A saved anime's card, as its open listeners hold it. */
    public static class FavouriteActions extends RecyclerView.ViewHolder {
        /**
         * this$0 and loader are the same adapter; FavouriteObserver reads it as this$0.
         */
        public final FavouritesLoader this$0;
        public final FavouritesLoader loader;

        public FavouriteActions(FavouritesLoader loader, @NonNull View itemView) {
            super(itemView);
            this.this$0 = loader;
            this.loader = loader;
        }
    }

    /** The same card, as its delete listener holds it. */
    public static class Callback extends FavouriteActions {
        /**
         * Passes both arguments on unchanged.
         */
        public Callback(FavouritesLoader loader, @NonNull View itemView) {
            super(loader, itemView);
        }
    }
}
