/*
 * Handles two kinds of tap, chosen by kind. Kind 0 toggles a featured item in the watchlist on the
 * media detail screen. Signed-in users with online favorites go through the remote add and remove
 * calls, others through the local database, and in both cases the card's icon and label switch at
 * once. Any other kind opens the anime details screen for the item.
 */
package app.ui.media;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import app.databinding.ItemFeaturedBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import timber.log.Timber;
import repositories.CommentRepository;
import app.repository.AuthRepository;
import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WatchlistClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * owner and item are cast according to kind. For 0 they must be a MediaActionHandler and a
     * Featured, otherwise an AnimesAdapter and a Media; a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Parcelable item;

    public WatchlistClickListener(Object owner, Parcelable item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MediaDetailFragment.MediaActionHandler holder = (MediaDetailFragment.MediaActionHandler) owner;
                MediaDetailFragment fragment = holder.owner;
                int cloudWatchlist = fragment.settingsManager.getSettings().getFavoritesOnline();
                Featured featured = (Featured) item;
                ItemFeaturedBinding binding = holder.binding;
                // Signed-in users with cloud sync enabled go through the remote list, others use the local one
                if (cloudWatchlist == 1 && fragment.authManager.getSession().getToken() != null) {
                    // inMyList decides between removing and adding. It is read here but not
                    // written.
                    if (fragment.inMyList) {
                        AuthRepository repository = fragment.watchlistRepository;
                        String itemIdStr = String.valueOf(featured.getId());
                        // The request runs on the io scheduler through LogHelper.buildResult, and
                        // WatchlistRemovedObserver gets the result. The icon and label below
                        // change right away, before the server answers.
                        LogHelper.buildResult(repository.api.removeFromWatchlist(itemIdStr).subscribeOn(Schedulers.io())).subscribe(new WatchlistRemovedObserver(holder));
                        binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        CharSequence text = fragment.context.getText(R.string.add_to_my_list_player);
                        binding.watchlistLabel.setText(text);
                    } else {
                        Object[] logArgs = new Object[0];
                        Timber.d("Added To Watchlist", logArgs);
                        AuthRepository repository = fragment.watchlistRepository;
                        String itemIdStr = String.valueOf(featured.getId());
                        LogHelper.buildResult(repository.api.addToWatchlist(itemIdStr).subscribeOn(Schedulers.io())).subscribe(new WatchlistAddedObserver(holder));
                        binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        CharSequence text = fragment.context.getText(R.string.added_mylist);
                        binding.watchlistLabel.setText(text);
                    }
                } else {
                    // The local entry uses the id for both of its first two fields and is stored
                    // on the fragment before either action runs.
                    fragment.watchlistItem = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    CommentRepository repository = fragment.mediaRepository;
                    // The id must parse as an int, so a non-numeric id throws
                    // NumberFormatException.
                    int itemIntId = Integer.parseInt(String.valueOf(featured.getId()));
                    // isFavorite is called directly on the click's thread, and its answer decides
                    // between removal and insertion.
                    boolean inWatchlist = repository.dao.isFavorite(itemIntId);
                    CompositeDisposable disposables = fragment.disposables;
                    if (inWatchlist) {
                        Object[] logArgs = new Object[0];
                        Timber.d("Removed From Watchlist", logArgs);
                        com.amazon.aps.ads.a_2 removeAction = new com.amazon.aps.ads.a_2(holder);
                        // The action runs on the io scheduler. Adding the subscription to the
                        // fragment's CompositeDisposable means clearing that container also
                        // disposes it.
                        disposables.add(new CompletableFromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                        binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        CharSequence text = fragment.context.getText(R.string.add_to_my_list_player);
                        binding.watchlistLabel.setText(text);
                        // Unlike the remote path, the local path also confirms each change with a
                        // toast.
                        Toast.makeText(fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Object[] logArgs = new Object[0];
                        Timber.d("Added To Watchlist", logArgs);
                        com.applovin.impl.sdk.ad.h_2 addAction = new com.applovin.impl.sdk.ad.h_2(holder);
                        disposables.add(new CompletableFromAction(addAction).subscribeOn(Schedulers.io()).subscribe());
                        binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        CharSequence text = fragment.context.getText(R.string.added_mylist);
                        binding.watchlistLabel.setText(text);
                        Toast.makeText(fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                // Any other kind opens AnimeDetailsActivity with the item, cast to Media, under
                // the "movie" extra.
                AnimesAdapter adapter = (AnimesAdapter) this.owner;
                Context context = adapter.context;
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", (Media) this.item);
                context.startActivity(intent);
                return;
            }
        }
    }
}
