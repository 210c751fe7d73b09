/*
 * Shows favourite Stream entries as cards inflated from item_show_streaming_home, with the title
 * and poster. Each bind attaches two listeners built from the holder and the stream:
 * HistoryItemClickListener with code 1 on the button, and another with code 2 on the card. The
 * adapter holds the repositories and a CompositeDisposable that those listeners reach through the
 * holder. The context and streams must be set before binding, and a null list shows no rows.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemShowStreamingHomeBinding;
import app.ui.listeners.MediaUtils;

import ads.HistoryItemClickListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.util.GridItemImageView;

import java.util.List;

public final class StreamAdapter extends RecyclerView.Adapter {

    /**
     * Reached through the holder by the item listeners.
     */
    public final repositories.CommentRepository repository;

    /**
     * Settings source that the item listeners read through the holder.
     */
    public final settings.SettingsRepository favoriteRepository;

    /**
     * Shared by every holder for background subscriptions started from rows.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Used here for image loading and by StreamingDetailsObserver to start the details activity.
     */
    public Context context;

    /**
     * Backing list indexed by position; null counts as empty.
     */
    public List<Stream> streams;

    public StreamAdapter(repositories.CommentRepository repository, settings.SettingsRepository favoriteRepository) {
        this.repository = repository;
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public final int getItemCount() {
        List<Stream> list = streams;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StreamViewHolder streamViewHolder = (StreamViewHolder) holder;
        StreamAdapter adapter = streamViewHolder.adapter;
        Stream movie = adapter.streams.get(position);
        ItemShowStreamingHomeBinding binding = streamViewHolder.binding;
        binding.title.setText(movie.getTitle());

        // Rebuilt on every bind, so a recycled row's listeners act on the stream now at its
        // position.
        HistoryItemClickListener listener = new HistoryItemClickListener(streamViewHolder, movie, 1);
        binding.button.setOnClickListener(listener);

        com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.d_2 listener2 = new com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.d_2(2, streamViewHolder, movie);
        binding.card.setOnClickListener(listener2);

        Context context = adapter.context;
        String posterPath = movie.getPosterPath();
        GridItemImageView image = binding.image;
        MediaUtils.loadImage(context, posterPath, image);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int i = ItemShowStreamingHomeBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = new DataBinderMapperImpl();
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        ItemShowStreamingHomeBinding inflate = (ItemShowStreamingHomeBinding) DataBindingUtil.inflate(from, R.layout.item_show_streaming_home, parent, false, null);
        return new StreamViewHolder(inflate);
    }

    /**
     * An inner class, so each holder carries its adapter for the listeners and observers it is
     * passed to.
     */
    public final class StreamViewHolder extends RecyclerView.ViewHolder {
        public final ItemShowStreamingHomeBinding binding;

        // Owning adapter, reached by the listeners and observers of this item
        public final StreamAdapter adapter = StreamAdapter.this;
        // The name the pay-or-stream click (app.home.PayoutOrStreamClickListener) reaches it by.
        public final StreamAdapter outer = StreamAdapter.this;

        public StreamViewHolder(@NonNull ItemShowStreamingHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
