/*
 * Shows favourite Series as cards from item_fav, with the series name as the title and its poster
 * loaded into the image. A card click goes through SeriesClickListener, which fetches the series'
 * media and opens ValleVoActivity. The button gets a separate listener built with code 2. The
 * context and series fields must be set before binding, and a null list shows no rows.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFavBinding;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.util.GridItemImageView;

import java.util.List;

public final class SeriesAdapter extends RecyclerView.Adapter {

    /**
     * SeriesClickListener reaches this through the holder to load media by series id.
     */
    public final repositories.CommentRepository repository;

    /**
     * Shared by all holders for background subscriptions tied to this adapter.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Used for image loading and by ValleVoObserver to start the activity.
     */
    public Context context;

    public List<Series> series;

    public SeriesAdapter(repositories.CommentRepository repository) {
        this.repository = repository;
    }

    @Override
    public final int getItemCount() {
        List<Series> series = this.series;
        // A null list counts as zero rows.
        return series != null ? series.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
        SeriesAdapter adapter = seriesViewHolder.adapter;
        Series series = adapter.series.get(position);
        ItemFavBinding binding = seriesViewHolder.binding;
        binding.title.setText(series.getName());

        // Listeners are created on each bind, so a recycled row acts on the series now at its
        // position.
        com.google.android.material.snackbar.b_2 listener = new com.google.android.material.snackbar.b_2(2, seriesViewHolder, series);
        binding.button.setOnClickListener(listener);

        SeriesClickListener listener2 = new SeriesClickListener(seriesViewHolder, series);
        binding.card.setOnClickListener(listener2);

        Context context = adapter.context;
        String posterPath = series.getPosterPath();
        GridItemImageView image = binding.image;
        MediaUtils.loadImage(context, posterPath, image);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int marker = ItemFavBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = new DataBinderMapperImpl();
        // Reuses the item_fav layout of the favourite movies list.
        ItemFavBinding inflate = (ItemFavBinding) DataBindingUtil.inflate(from, R.layout.item_fav, parent, false, null);
        return new SeriesViewHolder(inflate);
    }

    /**
     * An inner class, so holders reach the adapter's repository, context and disposables through
     * it.
     */
    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public final ItemFavBinding binding;

        // Owning adapter, reached by the listeners and observers of this item
        public final SeriesAdapter adapter = SeriesAdapter.this;

        public SeriesViewHolder(@NonNull ItemFavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
