/*
 * Binds search results (Media) into rows inflated from item_suggest2. Each bind loads the poster
 * and backdrop, falling back to the settings placeholder when a path is empty. It then fills
 * title, overview, type label, rating and release date by the media's type string, and attaches a
 * SearchItemClickListener. Callers must set media, context and settings before the list binds.
 */
package com.calmenix.makkitvseries.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.bumptech.glide.Glide;

import app.databinding.EpisodeItemBaseBinding;

import settings.SettingsRepository;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import util.GlideRequest;
import util.GlideRequests;
import app.ui.listeners.MediaUtils;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * Null means zero rows.
     */
    public List<Media> media;

    public Context context;

    /**
     * Read only when a poster or backdrop path is null or empty.
     */
    public SettingsRepository settings;
    @Override
    public final int getItemCount() {
        return media != null ? media.size() : 0;
    }
    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final SearchViewHolder episodeItemViewHolder = (SearchViewHolder) holder;
        final Media media1 = media.get(position);
        // A null and an empty path both take the placeholder branch.
        if (media1.getPosterPath() != null && !media1.getPosterPath().isEmpty()) {
            MediaUtils.loadImage(context, media1.getPosterPath(), episodeItemViewHolder.binding.posterImage);
        } else {
            MediaUtils.loadDefaultImage(context, settings.getSettings().getDefaultPlaceholder(), episodeItemViewHolder.binding.posterImage);
        }
        if ((media1.getBackdropPath() != null && !media1.getBackdropPath().isEmpty())) {
            MediaUtils.loadImage(context, media1.getBackdropPath(), episodeItemViewHolder.binding.backdropImage);
        } else {
            ((GlideRequest) ((GlideRequests) Glide.with(context))
                    .asDrawable()
                    .load(settings.getSettings().getDefaultPlaceholder()))
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(episodeItemViewHolder.binding.backdropImage);
        }

        episodeItemViewHolder.binding.labelText.setText(media1.getLabel());
        // Holders are recycled, so these views are set visible again in case a Streaming row hid
        // them earlier.
        episodeItemViewHolder.binding.ratingBar.setVisibility(View.VISIBLE);
        episodeItemViewHolder.binding.ratingIcon.setVisibility(View.VISIBLE);
        episodeItemViewHolder.binding.releaseDateText.setVisibility(View.VISIBLE);

        // The type match is exact and case-sensitive. "Movie" matches no branch, leaving title,
        // overview and type label as the holder last had them.
        if ("Streaming".equals(media1.getType())) {
            // For Streaming, the backdrop fills the poster view and the poster fills the backdrop
            // view, overriding the loads above.
            if (media1.getBackdropPath() != null && !media1.getBackdropPath().isEmpty()) {
                MediaUtils.loadImage(context, media1.getBackdropPath(), episodeItemViewHolder.binding.posterImage);
            } else {
                MediaUtils.loadDefaultImage(context, settings.getSettings().getDefaultPlaceholder(), episodeItemViewHolder.binding.posterImage);
            }

            if (media1.getPosterPath() != null && !media1.getPosterPath().isEmpty()) {
                MediaUtils.loadImage(context, media1.getPosterPath(), episodeItemViewHolder.binding.backdropImage);
            } else {
                MediaUtils.loadDefaultImage(context, settings.getSettings().getDefaultPlaceholder(), episodeItemViewHolder.binding.backdropImage);
            }

            episodeItemViewHolder.binding.titleText.setText(media1.getName());
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            episodeItemViewHolder.binding.typeText.setText(context.getResources().getString(R.string.streaming));
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            // Streaming rows hide the rating bar, rating icon and release date, but the numeric
            // rating text is still set.
            episodeItemViewHolder.binding.ratingBar.setVisibility(View.GONE);
            episodeItemViewHolder.binding.ratingText.setText(String.valueOf(media1.getVoteAverage()));
            episodeItemViewHolder.binding.ratingIcon.setVisibility(View.GONE);
            episodeItemViewHolder.binding.releaseDateText.setVisibility(View.GONE);
            if (media1.getReleaseDate() != null) {
                episodeItemViewHolder.binding.releaseDateText.setText(media1.getReleaseDate());
            } else {
                episodeItemViewHolder.binding.releaseDateText.setVisibility(View.GONE);
            }

        } else if ("anime".equals(media1.getType())) {
            episodeItemViewHolder.binding.titleText.setText(media1.getName());
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            episodeItemViewHolder.binding.typeText.setText(context.getResources().getString(R.string.animes));
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            // Halves the vote average for the rating bar. For example 7.6 gives 3.8.
            episodeItemViewHolder.binding.ratingBar.setRating((float) (media1.getVoteAverage() / 2.0));
            episodeItemViewHolder.binding.ratingText.setText(String.valueOf(media1.getVoteAverage()));
            if (media1.getReleaseDate() != null) {
                episodeItemViewHolder.binding.releaseDateText.setText(media1.getReleaseDate());
            } else {
                // A null date hides the view. This setting stays on the holder until a Streaming
                // bind's reset above.
                episodeItemViewHolder.binding.releaseDateText.setVisibility(View.GONE);
            }
        } else if ("movie".equals(media1.getType())) {
            episodeItemViewHolder.binding.titleText.setText(media1.getName());
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            episodeItemViewHolder.binding.typeText.setText(context.getResources().getString(R.string.movies));
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            episodeItemViewHolder.binding.ratingBar.setRating((float) (media1.getVoteAverage() / 2.0));
            episodeItemViewHolder.binding.ratingText.setText(String.valueOf(media1.getVoteAverage()));
            if (media1.getReleaseDate() != null) {
                episodeItemViewHolder.binding.releaseDateText.setText(media1.getReleaseDate());
            } else {
                episodeItemViewHolder.binding.releaseDateText.setVisibility(View.GONE);
            }
        } else if ("serie".equals(media1.getType())) {
            episodeItemViewHolder.binding.titleText.setText(media1.getName());
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            episodeItemViewHolder.binding.typeText.setText(context.getResources().getString(R.string.series));
            episodeItemViewHolder.binding.overviewText.setText(media1.getOverview());
            episodeItemViewHolder.binding.ratingBar.setRating((float) (media1.getVoteAverage() / 2.0));
            episodeItemViewHolder.binding.ratingText.setText(String.valueOf(media1.getVoteAverage()));
            if (media1.getReleaseDate() != null) {
                episodeItemViewHolder.binding.releaseDateText.setText(media1.getReleaseDate());
            } else {
                episodeItemViewHolder.binding.releaseDateText.setVisibility(View.GONE);
            }

        }
        // A new listener is made for each bind, carrying this holder and this media.
        episodeItemViewHolder.binding.itemLayout.setOnClickListener(new SearchItemClickListener(episodeItemViewHolder, media1));

    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The item_suggest2 layout is bound with the EpisodeItemBaseBinding type.
        final EpisodeItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_suggest2, parent, false, null);
        return new SearchViewHolder(binding);
    }
    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public final static int DEFAULT_SPACING = 0;

        public final EpisodeItemBaseBinding binding;

        /**
         * Gives holder code access to the outer adapter and its context and settings.
         */
        public final SearchAdapter adapter = SearchAdapter.this;

        public SearchViewHolder(@NonNull final EpisodeItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
