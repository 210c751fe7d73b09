/*
 * Shows genres as image tiles in a RecyclerView. Callers supply genres and context, which are not
 * set in the constructor. Each bind writes the genre name, loads the genre image through the
 * generated Glide API and attaches a GenreDialogClickListener carrying the holder and the genre.
 * Each holder also builds its own paging config of size 12.
 */
package com.calmenix.makkitvseries.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.bumptech.glide.Glide;

import databinding.RowDiscoverStyleBinding;

import java.util.List;

import app.ui.media.MediaListAdapter;

import playback.PlaybackEventData;

import repositories.CommentRepository;
import util.GlideRequest;
import util.GlideRequests;

public class DiscoverStyleAdapter extends RecyclerView.Adapter {

    public final CommentRepository viewModel;
    public final MediaListAdapter navigator;

    /**
     * Observable genre value exposed to callers, starting with no value.
     */
    public final MutableLiveData<String> selectedGenre = new MutableLiveData<>();

    /**
     * Null means zero rows, not an error.
     */
    public List<Genre> genres;

    /**
     * Must be set before the first bind because Glide.with(context) uses it.
     */
    public Context context;

    public DiscoverStyleAdapter(final CommentRepository viewModel, final MediaListAdapter navigator) {
        new MutableLiveData<>();
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final int getItemCount() {
        return genres != null ? genres.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final DiscoverStyleAdapter.MainViewHolder mainViewHolder = (DiscoverStyleAdapter.MainViewHolder) holder;
        final Genre genre = genres.get(position);
        final RowDiscoverStyleBinding binding = mainViewHolder.binding;
        binding.genreName.setText(genre.getName());
        ((GlideRequest) ((GlideRequests) Glide.with(context))
                .asBitmap()
                .load(genre.getImageUrl()))
                .centerCrop()
                .placeholder(R.drawable.discover_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.genreImage);
        // The listener gets the holder and the genre, so a tap acts on the tapped row.
        binding.genreItem.setOnClickListener(new GenreDialogClickListener(mainViewHolder, genre));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Inflates row_discover_style through data binding, and the holder keeps the binding for
        // later binds.
        final RowDiscoverStyleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_discover_style, parent, false, null);
        return new DiscoverStyleAdapter.MainViewHolder(binding);
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {

        public final static int DEFAULT_SPACING = 0;

        public final RowDiscoverStyleBinding binding;

        public final PlaybackEventData.Config spacing;

        public final DiscoverStyleAdapter adapter = DiscoverStyleAdapter.this;


        public MainViewHolder(@NonNull final RowDiscoverStyleBinding binding) {
            super(binding.getRoot());
            // Config with placeholders on and page size, prefetch distance and initial load all
            // 12, so one load fills a page.
            final PlaybackEventData.Config.Builder builder = new PlaybackEventData.Config.Builder();
            builder.placeholdersEnabled = true;
            builder.setPageSize(12);
            builder.prefetchDistance = 12;
            builder.initialLoadSize = 12;
            spacing = builder.build();
            this.binding = binding;
        }

    }

}
