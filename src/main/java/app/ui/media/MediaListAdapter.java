/*
 * Shows a paged list of Media as poster cards in a RecyclerView. New pages arrive through
 * onPlaybackEvent and are diffed with DIFF_CALLBACK. onBindViewHolder loads the poster, sets the
 * title and optional subtitle, animates each card the first time its position is reached, and
 * wires a MenuClickListener. A scroll listener added on attach turns off the per-position
 * animation delay once the user scrolls.
 */
package app.ui.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MenuClickListener;

import app.paging.PagingListAdapter;

import app.ui.listeners.AnimationUtils;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public final class MediaListAdapter extends PagingListAdapter {
    /**
     * Items match by id and contents match by Media.equals, so an updated entry with the same id
     * is rebound in place rather than removed and reinserted.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public final boolean areContentsTheSame(Media media, @NotNull Media media2) {
            return media.equals(media2);
        }

        @Override
        public final boolean areItemsTheSame(Media media, Media media2) {
            return media.getId().equals(media2.getId());
        }
    };
    public final int animationStyle;
    public final Context context;
    /**
     * Highest position animated so far, where -1 means none, so position 0 animates on its first
     * bind. The value only grows, so scrolling back to earlier rows binds them without animation.
     */
    public int lastAnimatedPosition = -1;
    /**
     * True until the first scroll-state change. While it is true each card's delay is its
     * position, and after that -1 is passed.
     */
    public boolean shouldAnimate = true;

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final LinearLayout rootLayout;
        public final TextView subtitle;
        public final TextView title;
        public final TextView type;

        public MediaViewHolder(@NonNull View view) {
            super(view);
            this.poster = (ImageView) view.findViewById(R.id.item_movie_image);
            this.rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            TextView textView = (TextView) view.findViewById(R.id.mgenres);
            this.subtitle = (TextView) view.findViewById(R.id.substitle);
            this.title = (TextView) view.findViewById(R.id.movietitle);
            this.type = (TextView) view.findViewById(R.id.type);
        }
    }

    // The name the streaming list's observer hands each new page to the adapter under.
    public final void onPlaybackEvent(java.util.List page) {
        submitList(page);
    }

    public MediaListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        // Style 2 is passed unchanged to AnimationUtils.animate for every card.
        this.animationStyle = 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView2, int newState) {
                // Once the list scrolls, new items are no longer animated in sequence
                MediaListAdapter.this.shouldAnimate = false;
                super.onScrollStateChanged(recyclerView2, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) holder;
        Media media = (Media) getItemAt(position);
        if (media != null) {
            MediaUtils.loadImage(this.context, media.getPosterPath(), mediaViewHolder.poster);
            View view = mediaViewHolder.itemView;
            // Before any scroll, binds at 0, 1 and 2 animate with delays 0, 1 and 2. After a
            // scroll, a first bind at 9 animates with delay -1, and a later bind at 5 does nothing
            // because 5 is not above 9.
            if (position > this.lastAnimatedPosition) {
                int animationDelay = -1;
                if (this.shouldAnimate) {
                    animationDelay = position;
                }
                AnimationUtils.animate(animationDelay, this.animationStyle, view);
                this.lastAnimatedPosition = position;
            }
            // name wins over title when both are set; setText(null) shows empty text if both are
            // null.
            String name = media.getName() != null ? media.getName() : media.getTitle();
            TextView textView = mediaViewHolder.title;
            textView.setText(name);
            // 8 is View.GONE, so the type label is hidden on every card in this list.
            mediaViewHolder.type.setVisibility(8);
            if (media.getSubtitle() != null) {
                mediaViewHolder.subtitle.setText(media.getSubtitle());
                mediaViewHolder.subtitle.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so without this branch a subtitle from a previous item
                // would stay visible.
                mediaViewHolder.subtitle.setVisibility(8);
            }
            // A new listener on each bind captures this row's Media, so a recycled row opens its
            // current item.
            mediaViewHolder.rootLayout.setOnClickListener(new MenuClickListener(3, this, media));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MediaListAdapter.MediaViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_genre, viewGroup, false));
    }
}
