/*
 * Shows related Media as item_streaming rows with poster, a border that depends on premium, and
 * name; tapping a row opens that media's details through RelatedStreamingClickListener. A null
 * items list gives zero rows. The context field must be set before binding because images and
 * colours are read from it.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.StreamingItemBinding;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import androidx.core.content.ContextCompat;
import app.ui.listeners.MediaUtils;

import java.util.List;

public class RelatedstreamingAdapter extends RecyclerView.Adapter<RelatedstreamingAdapter.StreamingViewHolder> {
    public List<Media> items;

    public Context context;
     public int vipColor = -1, normalColor = -1;
    @Override
    @NonNull
    public StreamingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final StreamingItemBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_streaming,
            parent,
            false,
            null
        );
        return new StreamingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final StreamingViewHolder holder, final int position) {

        // Extracts a clean media object for specified index
        Media media = items.get(position);
        final StreamingItemBinding binding = holder.binding;
        // The view's own context, not the field, goes to the click listener, which casts it to
        // Activity and finishes it, so the row must sit inside an Activity.
        final Context context = binding.avatar.getContext();

//          Processes media thumbnail and its colors to be stored
        MediaUtils.loadImage(this.context,media.getPosterPath(),binding.avatar);
        normalColor = ContextCompat.getColor(this.context, R.color.white);
        vipColor = ContextCompat.getColor(this.context, R.color.red_A700);

        // A getPremium() of 1 gives the red_A700 border; any other value gives the white one.
        binding.avatar.setBorderColor((media.getPremium() == 1) ? vipColor : normalColor);

//          Sets title and click listener for each list item
        binding.title.setText(media.getName());
        // A new listener on each bind keeps the click tied to the media now shown in this reused
        // row.
        binding.container.setOnClickListener(new RelatedStreamingClickListener(context, media));
         }

    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        return 0;
    }



    public class StreamingViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;

        public final StreamingItemBinding binding;

        public StreamingViewHolder(@NonNull final StreamingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
