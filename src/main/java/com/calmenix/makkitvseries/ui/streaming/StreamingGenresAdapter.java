/*
 * Shows Media as two-line rows through a ListAdapter: the list is supplied with submitList and
 * DiffUtil works out which rows changed. The adapter reloads its white and VIP colours before each
 * bind. The inner holder's bindContent then reads those colours and the adapter's context to fill
 * the poster, border, name, VIP subtitle and GenreItemClickListener.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserItemBinding;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import androidx.recyclerview.widget.ListAdapter;
import androidx.core.content.ContextCompat;
import app.ui.listeners.MediaUtils;

public class StreamingGenresAdapter extends ListAdapter<Media, StreamingGenresAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * Items count as the same when their ids are equal, and as unchanged when Media.equals holds.
     * getId() must not be null on the old item, or the equals call fails.
     */
    public final static DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull final Media oldItem, @NonNull final Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull final Media oldItem, @NonNull final Media newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * Both start at -1 and are filled in onBindViewHolder just before each bindContent call, so
     * bindContent sees the current values.
     */
    public int vipColor = -1, normalColor = -1;

    public StreamingGenresAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final UserItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_streaming_twolines, parent,
                false,
                null
        );
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        normalColor = ContextCompat.getColor(context, R.color.white);
        vipColor = ContextCompat.getColor(context, R.color.red_A700);
        // The colours must be loaded before this call, since bindContent reads them from the
        // adapter.
        holder.bindContent(getItem(position));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


         public static final int ZERO = 0;

        public final UserItemBinding binding;

        /**
         * Gives listeners such as GenreItemClickListener a path back to the adapter and its
         * context.
         */
        final StreamingGenresAdapter adapter = StreamingGenresAdapter.this;

        public ItemViewHolder(@NonNull final UserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindContent(@NonNull final Media mediaItem) {

            MediaUtils.loadImage(context, mediaItem.getPosterPath(), binding.avatar);

            // For example, a media with getPremium() of 1 gets the red border and a visible VIP
            // subtitle. With 0 the border is white and the subtitle is empty and gone.
            final int borderColor = mediaItem.getPremium() == 1 ? vipColor : normalColor;
            binding.avatar.setBorderColor(borderColor);

            binding.title.setText(mediaItem.getName());
            binding.container.setOnClickListener(new GenreItemClickListener(this, mediaItem));

            // Sets the VIP subtitle
            final String text = mediaItem.getPremium() == 1 ? context.getString(R.string.vip) : "";
            // Text and visibility are both reset on each bind so a recycled VIP row does not carry
            // its subtitle over to a normal item.
            binding.subtitle.setText(text);
            binding.subtitle.setVisibility((mediaItem.getPremium() == 1) ? View.VISIBLE : View.GONE);


        }

    }
}
