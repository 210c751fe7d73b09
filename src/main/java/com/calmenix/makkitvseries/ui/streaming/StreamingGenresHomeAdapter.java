/*
 * Shows Media for the home screen as item_streaming rows through a ListAdapter with DiffUtil,
 * using the FragmentActivity it is built with as context. Each bind goes through the holder's
 * bindContent. It loads the poster, reloads the colours, picks the border by premium flag, sets
 * the name and attaches a GenresHomeItemClickListener. Unlike the genre list, it sets no subtitle.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.StreamingItemBinding;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import androidx.recyclerview.widget.ListAdapter;
import androidx.core.content.ContextCompat;
import app.ui.listeners.MediaUtils;

public class StreamingGenresHomeAdapter extends ListAdapter<Media, StreamingGenresHomeAdapter.ItemViewHolder> {
    /**
     * Same id means same item, and Media.equals decides whether the row needs rebinding; a null id
     * on the old item would throw here.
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
    public final     Context context;
    /**
     * Both hold -1 until the first bindContent, which reloads them from resources before choosing
     * the border.
     */
    public int vipColor = -1, normalColor = -1;

    public StreamingGenresHomeAdapter(FragmentActivity activity) {
        super(DIFF_CALLBACK);
        context = activity;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final StreamingItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_streaming, parent,
                false,
                null
        );
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // getItem reads from the list last submitted, so the position refers to the current diffed
        // list.
        holder.bindContent(getItem(position));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

         public static final int ZERO = 0;

        public final StreamingItemBinding binding;

        final StreamingGenresHomeAdapter adapter = StreamingGenresHomeAdapter.this;

        public ItemViewHolder(@NonNull final StreamingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindContent(@NonNull final Media mediaItem) {
            MediaUtils.loadImage(context, mediaItem.getPosterPath(), binding.avatar);
            normalColor = ContextCompat.getColor(context, R.color.white);
            vipColor = ContextCompat.getColor(context, R.color.red_A700);
            // A getPremium() of 1 selects red_A700; 0 or any other value selects white.
            final int borderColor = mediaItem.getPremium() == 1 ? vipColor : normalColor;
            binding.avatar.setBorderColor(borderColor);
            binding.title.setText(mediaItem.getName());
            // The listener is given this holder, whose adapter field leads back to the adapter and
            // its context.
            binding.container.setOnClickListener(new GenresHomeItemClickListener(this, mediaItem));
        }

    }

}
