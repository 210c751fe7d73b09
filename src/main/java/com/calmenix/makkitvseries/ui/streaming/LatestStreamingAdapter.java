/*
 * Shows a list of Media items as item_streaming rows. Each row gets the poster, a border and
 * subtitle chosen by the premium flag, the name, and a listener that opens the streaming details
 * screen. items and context are public fields the caller fills. A null items list gives zero rows,
 * and context must be set before the first bind because binding reads it.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public class LatestStreamingAdapter extends RecyclerView.Adapter<LatestStreamingAdapter.StreamingViewHolder> {
    public  List<Media> items;

public Context context;
     /**
      * Both start at -1 and are reloaded from the white and red_A700 colour resources on every
      * bind.
      */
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
        normalColor = ContextCompat.getColor(context, R.color.white);
        vipColor = ContextCompat.getColor(context, R.color.red_A700);

          // Extracts a clean media object for specified index
        Media media = items.get(position);

        final StreamingItemBinding binding = holder.binding;
        MediaUtils.loadImage(context, media.getPosterPath(), binding.avatar);


        // A getPremium() of 1 means VIP: the row gets the red border and a visible VIP subtitle.
        // Any other value, 0 for example, gets a white border and a hidden, empty subtitle.
        final int borderColor = media.getPremium() == 1 ? vipColor : normalColor;
        binding.avatar.setBorderColor(borderColor);

//          Sets title and click listener on each list item
        binding.title.setText(media.getName());
        // The listener keeps the holder rather than a context and reaches the context through the
        // holder's outer adapter when clicked.
        binding.container.setOnClickListener(new OpenStreamingDetailsListener(holder, media));
        // Sets the VIP subtitle
        final String text = media.getPremium() == 1 ? context.getString(R.string.vip) : "";
        // Text and visibility are both set on every bind because holders are reused, so a row that
        // showed a VIP item is cleared when it now shows a normal one.
        binding.subtitle.setText(text);
        binding.subtitle.setVisibility((media.getPremium() == 1) ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();

        return 0;
    }
    public class StreamingViewHolder extends RecyclerView.ViewHolder {

        /// Constants
        public static final int ZERO = 0;

        public final StreamingItemBinding binding;

        /// Adapter this holder belongs to
        final LatestStreamingAdapter outer = LatestStreamingAdapter.this;

        public StreamingViewHolder(@NonNull final StreamingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
