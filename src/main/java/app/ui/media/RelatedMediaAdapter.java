/*
 * Lists related media in a RecyclerView. Each row shows a title picked by media type, an optional
 * overview, a "new" badge, the poster and the genres, and its button gets a DialogClickListener
 * for that item. When rows are created, the settings' view mode is copied into the shared
 * ObservableFlags. That object is bound to every row and decides the card style. items is a public
 * field filled from outside.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.List;

import app.databinding.RelatedItemBinding;
import app.listeners.DialogClickListener;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.ObservableFlags;
import settings.SettingsRepository;

@SuppressWarnings("ALL")
public final class RelatedMediaAdapter extends RecyclerView.Adapter<RelatedMediaAdapter.RelatedMediaViewHolder> {
    public List<Media> items;
    public final ObservableFlags owner;
    public final SettingsRepository listener;

    @Override
    public int getItemCount() {
        List<?> x = items;
        // A null list counts as 0 rows, so the adapter can be attached before items is assigned.
        int n2 = x != null ? x.size() : 0;
        return n2;
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedMediaViewHolder holder, int position) {
        Media z = this.items.get(position);
        RelatedItemBinding relatedItemBinding = holder.binding;
        Context context = relatedItemBinding.poster.getContext();
        // For a null entry nothing is set, so a recycled row keeps whatever it last showed.
        if (z != null) {
            String type = z.getType();
            // "movie" uses the title, while "anime" and "serie" use the name. Any other type
            // leaves the title from the row's last use.
            if ("movie".equals(type)) {
                relatedItemBinding.title.setText(z.getTitle());
            } else if ("anime".equals(type) || "serie".equals(type)) {
                relatedItemBinding.title.setText(z.getName());
            }
            // A null overview hides the subtitle. An empty string still shows it, empty.
            if (z.getOverview() != null) {
                relatedItemBinding.subtitle.setText(z.getOverview());
                relatedItemBinding.subtitle.setVisibility(View.VISIBLE);
            } else {
                relatedItemBinding.subtitle.setVisibility(View.GONE);
            }
            // newFlag 1 shows the badge; every other value hides it.
            relatedItemBinding.badge.setVisibility(z.getNewFlag() == 1 ? View.VISIBLE : View.GONE);
            MediaUtils.loadImage(context, z.getPosterPath(), relatedItemBinding.poster);
            MediaUtils.bindGenres(relatedItemBinding.genres, z.getGenres());
            // The listener is rebuilt on each bind, so it always holds the media for this
            // position.
            relatedItemBinding.button.setOnClickListener(new DialogClickListener(3,z, context));
            MediaUtils.loadImage(context, z.getPosterPath(), relatedItemBinding.poster);
        }
    }

    @NonNull
    @Override
    public RelatedMediaViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final RelatedItemBinding itemBinding = RelatedItemBinding.inflate(mInflater, parent, false);
        // The same ObservableFlags instance goes into every row's binding, so a change to flagOne
        // reaches all bound rows at once.
        itemBinding.setFlags(owner);
        // Settings are read again each time a row is created: view mode 1 sets the flag true, and
        // any other value sets it false.
        owner.flagOne.set(listener.getSettings().getViewMode() == 1);
        CardView card = itemBinding.getRoot().findViewById(R.id.rootLayout);
        Context c = parent.getContext().getApplicationContext();
        // Boolean.TRUE.equals treats a null flag value as false.
        boolean cardBackgroundColorFlag = Boolean.TRUE.equals(owner.flagOne.get());
        MediaUtils.applyCardStyle(c, card, cardBackgroundColorFlag);

        return new RelatedMediaViewHolder(itemBinding);
    }

    public final class RelatedMediaViewHolder extends RecyclerView.ViewHolder {
        public final RelatedItemBinding binding;

        public RelatedMediaViewHolder(@NonNull RelatedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * items is not set here, so getItemCount returns 0 until it is assigned.
     */
    public RelatedMediaAdapter(ObservableFlags owner, final SettingsRepository a) {
        this.listener = a;
        this.owner = owner;
    }

}
