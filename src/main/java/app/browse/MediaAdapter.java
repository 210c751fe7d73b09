/*
 * Shows Media items as poster-and-title cells in the browse grids. Lists arrive through setItems
 * or submitList and are diffed with DIFF_CALLBACK. onBindViewHolder reads the item at each
 * position and attaches a click listener that receives the adapter and the item. The context is
 * used for loading images, and both fields are public so the listener can reach them through the
 * adapter.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiActionClickListener;
import app.paging.PagingListAdapter;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import settings.SettingsRepository;

/**
 * The browse screens' grid of titles: poster and name; a tap opens the title's details screen.
 */
public final class MediaAdapter extends PagingListAdapter {

    /**
     * Two items count as the same title only when both id and type match, so a movie and a series
     * that share an id stay separate rows. String.valueOf turns a null into the text null, so two
     * missing ids still compare equal. Contents are compared with Media.equals, so a row is
     * rebound only when equals sees a change.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return String.valueOf(oldItem.getId()).equals(String.valueOf(newItem.getId()))
                    && String.valueOf(oldItem.getType()).equals(String.valueOf(newItem.getType()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Context context;
    public final SettingsRepository settings;

    public MediaAdapter(Context context, SettingsRepository settings) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.settings = settings;
    }

    // The name a "see all" pane's pages arrive under (customviews.l_2 kind 1).
    public void setItems(java.util.List<Media> items) {
        submitList(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell uses the item_genre layout.
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        Media media = (Media) getItemAt(position);
        // The name is shown when it is present; an item whose name is null shows its title
        // instead.
        viewHolder.title.setText(media.getName() != null ? media.getName() : media.getTitle());
        MediaUtils.loadImage(context, media.getPosterPath(), viewHolder.poster);
        // A new listener is set on every bind, so a recycled cell opens the item it now shows, not
        // the one it showed before.
        viewHolder.itemView.setOnClickListener(new MultiActionClickListener(4, this, media));
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public MediaViewHolder(@NonNull View view) {
            super(view);
            poster = view.findViewById(R.id.item_movie_image);
            title = view.findViewById(R.id.movietitle);
        }
    }
}
