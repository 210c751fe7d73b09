/*
 * Binds a list of Media entries into movie cards for a RecyclerView. onCreateViewHolder inflates
 * each card through data binding and styles it from the card-layout setting. onBindViewHolder
 * fills the badges, label, poster and release year and wires the tap to ItemClickListener. Both
 * rely on the items and context fields, which the constructor does not set.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.bookmarks.ItemClickListener;
import app.databinding.ItemMovieBinding;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.ObservableFlags;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount treats a null list as empty.
     */
    public List<Media> items;
    public Context context;
    public final SettingsRepository settings;
    public final ObservableFlags flags;

    public MediaAdapter(ObservableFlags flags, SettingsRepository settings) {
        this.settings = settings;
        this.flags = flags;
    }

    @Override
    public final int getItemCount() {
        if (this.items != null) return this.items.size();
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Media media = this.items.get(position);
        ItemMovieBinding binding = holder.binding;
        // 0 and 8 are View.VISIBLE and View.GONE. The badge shows only when featured equals
        // exactly 1, and the premium badge below follows the same rule.
        binding.featuredBadge.setVisibility(media.getFeatured() == 1 ? 0 : 8);
        String type = media.getType();
        binding.itemContainer.setOnClickListener(new ItemClickListener(holder, type, media, 1));
        if (media.getLabel() != null) {
            binding.labelText.setText(media.getLabel());
            binding.labelText.setVisibility(0);
        } else {
            binding.labelText.setVisibility(8);
        }
        if (media.getPremium() == 1) {
            binding.premiumBadge.setVisibility(0);
        } else {
            binding.premiumBadge.setVisibility(8);
        }

        // context is read here on every bind, so it has to be assigned before the first bind.
        MediaUtils.loadImage(context, media.getPosterPath(), binding.poster);
        String dte = media.getReleaseDate();
        TextView textView = binding.yearText;
        // A missing or blank date clears the year. Otherwise a "yyyy-MM-dd" date such as
        // "2021-07-15" is parsed and reformatted to "2021".
        if (dte == null || dte.trim().isEmpty()) {
            textView.setText("");
        } else {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat format = new SimpleDateFormat("yyyy");

            Date date;
            try {
                date = dateFormat.parse(dte);
            } catch (ParseException e) {
                // A date that does not fit the pattern is rethrown unchecked, so the bind fails
                // rather than leaving the year empty.
                throw new RuntimeException(e);
            }

            textView.setText(format.format(date));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMovieBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_movie, parent, false);

        binding.setFlags(flags);
        // flags is one object shared by every card, so flagOne is rewritten from the current
        // card-layout setting each time a holder is created. A cardLayout of 1 turns it on.
        flags.flagOne.set(settings.getSettings().getCardLayout() == 1);

        CardView root = (CardView) binding.getRoot().findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals also treats a null flag value as false.
        boolean isCardTheme = Boolean.TRUE.equals(flags.flagOne.get());
        MediaUtils.applyCardStyle(parent.getContext().getApplicationContext(), root,
                isCardTheme);
        return new MediaViewHolder(binding);
    }


    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        /**
         * Keeps a reference to the enclosing adapter for code that starts from the holder.
         */
        public final MediaAdapter adapter = MediaAdapter.this;

        public MediaViewHolder(@NonNull ItemMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
