/*
 * Feeds a RecyclerView from twelve Media lists laid end to end, so positions run through section
 * 1's items, then section 2's, and so on to section 12. getItemViewType maps a position to its
 * section number using running totals of section sizes, onCreateViewHolder builds a holder for
 * that number, and onBindViewHolder subtracts the earlier sections' sizes to find the index inside
 * that section's list. Section 8 uses a ranked top-ten card; every other section uses the movie
 * card filled by bindGridItem. The layout-mode flag in the shared ObservableFlags is refreshed
 * from settings whenever a holder is created.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsRepository;
import app.databinding.ItemMovieBinding;
import app.databinding.ItemToptenBinding;
import app.dialogs2.AnimeClickListener;
import app.dialogs2.MovieClickListener;
import actions.ValidityClickListener;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.ObservableFlags;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.List;

public final class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to load posters and, through its application context, to style cards on bind.
     */
    public final Context context;
    /**
     * Read only in onCreateViewHolder, for the saved layout mode.
     */
    public final SettingsRepository navigator;
    /**
     * Shared by every card binding; flagOne holds the layout mode that drives card styling.
     */
    public final ObservableFlags viewModel;
    /**
     * Section lists, each nullable; a null list counts as zero items. The number in each name is
     * its place in the on-screen order, so section10Items to section12Items come last. Nothing in
     * this class calls a notify method, so code that replaces a list must notify the adapter
     * itself.
     */
    public List<Media> section10Items;
    public List<Media> section11Items;
    public List<Media> section12Items;
    public List<Media> section1Items;
    public List<Media> section2Items;
    public List<Media> section3Items;
    public List<Media> section4Items;
    public List<Media> section5Items;
    public List<Media> section6Items;
    public List<Media> section7Items;
    public List<Media> section8Items;
    public List<Media> section9Items;

    public MediaGridAdapter(Context context, ObservableFlags viewModel, SettingsRepository navigator) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Fills one movie card: the card style follows flagOne, then the title and click and
     * long-click listeners are set by type, and the subtitle, new badge, poster, label and premium
     * ribbon follow the item's fields. A null media only restyles the card, so a recycled card
     * keeps the previous item's text, image and listeners.
     */
    public static void bindGridItem(MediaGridAdapter mediaGridAdapter, Media media, ItemMovieBinding itemMovieBinding) {
        Context context = mediaGridAdapter.context;
        // Boolean.TRUE.equals treats a null flag as false, giving the style for any layout mode
        // other than 1.
        MediaUtils.applyCardStyle(context.getApplicationContext(), itemMovieBinding.container, Boolean.TRUE.equals(mediaGridAdapter.viewModel.flagOne.get()));

        if (media != null) {
            String type = media.getType();
            // Only "movie", "serie" and "anime" are handled; any other type sets no title and no
            // listeners, leaving whatever a recycled card already had.
            if ("movie".equals(type)) {
                itemMovieBinding.container.setOnLongClickListener(new MediaInfoLongClick(mediaGridAdapter, media));
                itemMovieBinding.container.setOnClickListener(new MovieDetailsClickListener(mediaGridAdapter, media));
                itemMovieBinding.title.setText(media.getName());
            } else if ("serie".equals(type)) {
                itemMovieBinding.title.setText(media.getName());
                itemMovieBinding.container.setOnLongClickListener(new MediaNameToastListener(mediaGridAdapter, media));
                itemMovieBinding.container.setOnClickListener(new ValidityClickListener(1, mediaGridAdapter, media));
            } else if ("anime".equals(type)) {
                itemMovieBinding.title.setText(media.getName());
                itemMovieBinding.container.setOnLongClickListener(new MediaTitleToastListener(mediaGridAdapter, media));
                itemMovieBinding.container.setOnClickListener(new AnimeClickListener(1, mediaGridAdapter, media));
            }
            if (media.getSubtitle() != null) {
                itemMovieBinding.subtitle.setText(media.getSubtitle());
                // 0 is View.VISIBLE and 8 is View.GONE, so a card without a subtitle collapses
                // that row.
                itemMovieBinding.subtitle.setVisibility(0);
            } else {
                itemMovieBinding.subtitle.setVisibility(8);
            }
            // Only a value of exactly 1 shows the badge; 0, 2 or any other value hides it.
            if (media.getNewFlag() == 1) {
                itemMovieBinding.badge.setVisibility(0);
            } else {
                itemMovieBinding.badge.setVisibility(8);
            }
            MediaUtils.loadImage(context, media.getPosterPath(), itemMovieBinding.poster);
            MediaUtils.setLabel(itemMovieBinding.overlay, media.getLabel());
            // Same rule as the badge: the ribbon shows only when premium is exactly 1.
            itemMovieBinding.ribbon.setVisibility(media.getPremium() == 1 ? 0 : 8);
        }
    }

    /**
     * Returns null instead of throwing for a null list or an index outside it; e.g. index 3 in a
     * three-item list gives null. The cast assumes the list holds Media.
     */
    public static Media getMediaAt(int i, List list) {
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return (Media) list.get(i);
    }

    /**
     * Size of the numbered section's list for 1 through 12; a null list or any other number gives
     * 0.
     */
    public final int getSectionCount(int i) {
        switch (i) {
            case 1:
                List<Media> list = this.section1Items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            case 2:
                List<Media> list2 = this.section2Items;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
            case 3:
                List<Media> list3 = this.section3Items;
                if (list3 != null) {
                    return list3.size();
                }
                return 0;
            case 4:
                List<Media> list4 = this.section4Items;
                if (list4 != null) {
                    return list4.size();
                }
                return 0;
            case 5:
                List<Media> list5 = this.section5Items;
                if (list5 != null) {
                    return list5.size();
                }
                return 0;
            case 6:
                List<Media> list6 = this.section6Items;
                if (list6 != null) {
                    return list6.size();
                }
                return 0;
            case 7:
                List<Media> list7 = this.section7Items;
                if (list7 != null) {
                    return list7.size();
                }
                return 0;
            case 8:
                List<Media> list8 = this.section8Items;
                if (list8 != null) {
                    return list8.size();
                }
                return 0;
            case 9:
                List<Media> list9 = this.section9Items;
                if (list9 != null) {
                    return list9.size();
                }
                return 0;
            case 10:
                List<Media> list10 = this.section10Items;
                if (list10 != null) {
                    return list10.size();
                }
                return 0;
            case 11:
                List<Media> list11 = this.section11Items;
                if (list11 != null) {
                    return list11.size();
                }
                return 0;
            case 12:
                List<Media> list12 = this.section12Items;
                if (list12 != null) {
                    return list12.size();
                }
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getItemCount() {
        // Sum of all twelve sections; with every list null the grid is empty.
        return getSectionCount(12) + getSectionCount(11) + getSectionCount(10) + getSectionCount(9) + getSectionCount(8) + getSectionCount(7) + getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1);
    }

    // Sections follow one another; the view type is the number of the section holding the position.
    @Override
    public final int getItemViewType(int i) {
        // Each test adds one more section to the running total. E.g. with sizes 3, 0 and 5 for
        // sections 1 to 3, positions 0 to 2 give 1, positions 3 to 7 give 3, and the empty section
        // 2 is skipped because its range has no positions.
        if (i < getSectionCount(1)) {
            return 1;
        }
        if (i < getSectionCount(2) + getSectionCount(1)) {
            return 2;
        }
        if (i < getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 3;
        }
        if (i < getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 4;
        }
        if (i < getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 5;
        }
        if (i < getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 6;
        }
        if (i < getSectionCount(7) + getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 7;
        }
        if (i < getSectionCount(8) + getSectionCount(7) + getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 8;
        }
        if (i < getSectionCount(9) + getSectionCount(8) + getSectionCount(7) + getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 9;
        }
        if (i < getSectionCount(10) + getSectionCount(9) + getSectionCount(8) + getSectionCount(7) + getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 10;
        }

        if (i < getSectionCount(11) + getSectionCount(10) + getSectionCount(9) + getSectionCount(8) + getSectionCount(7) + getSectionCount(6) + getSectionCount(5) + getSectionCount(4) + getSectionCount(3) + getSectionCount(2) + getSectionCount(1)) {
            return 11;
        }

        // No bounds test here, so every position past section 11, including one at or beyond
        // getItemCount, reports 12.
        return 12;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The section is worked out again from the position, and the holder is cast to that
        // section's class; this relies on RecyclerView only binding a position to a holder made
        // for the same view type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            // Section 1 starts at position 0, so the position is already the index in its list.
            bindGridItem(this, getMediaAt(position, this.section1Items), ((FirstSectionHolder) holder).binding);
        } else if (itemViewType == 2) {
            // The index inside a section is the position minus the sizes of all earlier sections;
            // e.g. with sizes 3 and 4 for sections 1 and 2, position 5 is type 2 and index 5 - 3 =
            // 2.
            bindGridItem(this, getMediaAt(position - getSectionCount(1), this.section2Items), ((SecondSectionHolder) holder).binding);
        } else if (itemViewType == 3) {
            bindGridItem(this, getMediaAt(position - getSectionCount(2) - getSectionCount(1), this.section3Items), ((ThirdSectionHolder) holder).binding);
        } else if (itemViewType == 4) {
            bindGridItem(this, getMediaAt(position - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section4Items), ((FourthSectionHolder) holder).binding);
        } else if (itemViewType == 5) {
            bindGridItem(this, getMediaAt(position - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section5Items), ((FifthSectionHolder) holder).binding);
        } else if (itemViewType == 6) {
            bindGridItem(this, getMediaAt(position - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section6Items), ((SixthSectionHolder) holder).binding);
        } else if (itemViewType == 7) {
            bindGridItem(this, getMediaAt(position - getSectionCount(6) - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section7Items), ((SeventhSectionHolder) holder).binding);
        } else if (itemViewType == 8) {
            // Index inside the top-ten list, also used for the rank shown on the card.
            int topTenIndex = position - getSectionCount(7) - getSectionCount(6) - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1);
            // The item is used below without a null check, so section8Items must be non-null and
            // hold a Media at this index.
            Media mediaAt = getMediaAt(topTenIndex, this.section8Items);
            TopTenHolder topTenHolder = (TopTenHolder) holder;
            if (mediaAt.getSubtitle() != null) {
                topTenHolder.binding.subtitle.setText(mediaAt.getSubtitle());
                topTenHolder.binding.subtitle.setVisibility(0);
            } else {
                topTenHolder.binding.subtitle.setVisibility(8);
            }
            String type = mediaAt.getType();
            if ("movie".equals(type)) {
                topTenHolder.binding.title.setText(mediaAt.getName());
                // Rank is one-based: index 0 shows "1" and index 9 shows "10".
                topTenHolder.binding.rank.setText("" + (topTenIndex + 1));
                topTenHolder.binding.container.setOnLongClickListener(new MediaIdLongClickListener(MediaGridAdapter.this, mediaAt));
                topTenHolder.binding.container.setOnClickListener(new MovieClickListener(2, MediaGridAdapter.this, mediaAt));
            } else if ("serie".equals(type)) {
                topTenHolder.binding.title.setText(mediaAt.getName());
                topTenHolder.binding.rank.setText("" + (topTenIndex + 1));
                topTenHolder.binding.container.setOnLongClickListener(new MediaNameLongClickListener(MediaGridAdapter.this, mediaAt));
                topTenHolder.binding.container.setOnClickListener(new SerieClickListener(MediaGridAdapter.this, mediaAt, 1));
            } else if ("anime".equals(type)) {
                topTenHolder.binding.title.setText(mediaAt.getName());
                topTenHolder.binding.rank.setText("" + (topTenIndex + 1));
                topTenHolder.binding.container.setOnLongClickListener(new MediaNameLongClick(MediaGridAdapter.this, mediaAt));
                topTenHolder.binding.container.setOnClickListener(new AnimeClickListener(1, MediaGridAdapter.this, mediaAt));
            }
            // Types other than the three above leave the title, rank and listeners as they were;
            // the badge, poster and label are still updated.
            if (mediaAt.getNewFlag() == 1) {
                topTenHolder.binding.badge.setVisibility(0);
            } else {
                topTenHolder.binding.badge.setVisibility(8);
            }
            // Unlike bindGridItem, this branch does not restyle the card on bind, so its style is
            // the one set when the holder was created.
            MediaUtils.loadImage(this.context, mediaAt.getPosterPath(), topTenHolder.binding.poster);
            MediaUtils.setLabel(topTenHolder.binding.overlay, mediaAt.getLabel());

        } else if (itemViewType == 9) {
            bindGridItem(this, getMediaAt(position - getSectionCount(8) - getSectionCount(7) - getSectionCount(6) - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section9Items), ((NinthSectionHolder) holder).binding);
        } else if (itemViewType == 10) {
            bindGridItem(this, getMediaAt(position - getSectionCount(9) - getSectionCount(8) - getSectionCount(7) - getSectionCount(6) - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section10Items), ((TenthSectionHolder) holder).binding);
        } else if (itemViewType == 11) {
            bindGridItem(this, getMediaAt(position - getSectionCount(10) - getSectionCount(9) - getSectionCount(8) - getSectionCount(7) - getSectionCount(6) - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section11Items), ((EleventhSectionHolder) holder).binding);
        } else if (itemViewType == 12) {
            // Section 12 takes every position past section 11; an index beyond its list gives
            // null, and bindGridItem then only restyles the card.
            bindGridItem(this, getMediaAt(position - getSectionCount(11) - getSectionCount(10) - getSectionCount(9) - getSectionCount(8) - getSectionCount(7) - getSectionCount(6) - getSectionCount(5) - getSectionCount(4) - getSectionCount(3) - getSectionCount(2) - getSectionCount(1), this.section12Items), ((TwelfthSectionHolder) holder).binding);
        } else {
            // getItemViewType only returns 1 through 12, so a type taken from it never gets here.
            throw new IllegalStateException(androidx.recyclerview.widget.g_2.e(itemViewType, "Unexpected value: "));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, and the holder keeps only the one that matches
        // the view type.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        ItemMovieBinding itemMovieBinding = (ItemMovieBinding) DataBindingUtil.inflate(from, R.layout.item_movie, parent, false, null);
        ItemToptenBinding itemToptenBinding = (ItemToptenBinding) DataBindingUtil.inflate(from, R.layout.item_toptten, parent, false, null);
        ObservableFlags observableFlags = this.viewModel;
        itemMovieBinding.setFlags(observableFlags);
        itemToptenBinding.setViewModel(observableFlags);

        // flagOne is true only when the saved layout mode is 1. It is set on the shared flags
        // object, so a change in settings reaches all bound cards once any new holder is created,
        // and bindGridItem reads it again on each bind.
        observableFlags.flagOne.set(this.navigator.getSettings().getLayoutMode() == 1);
        CardView cardView = (CardView) itemMovieBinding.getRoot().findViewById(R.id.rootLayout);
        CardView cardView2 = (CardView) itemToptenBinding.getRoot().findViewById(R.id.rootLayout);
        // Both cards are styled from the flag as it was just set, so a holder starts in the
        // current layout mode even before its first bind.
        MediaUtils.applyCardStyle(parent.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(observableFlags.flagOne.get()));
        MediaUtils.applyCardStyle(parent.getContext().getApplicationContext(), cardView2, Boolean.TRUE.equals(observableFlags.flagOne.get()));
        if (viewType == 1) {
            return new FirstSectionHolder(itemMovieBinding);
        }
        if (viewType == 2) {
            return new SecondSectionHolder(itemMovieBinding);
        }
        if (viewType == 3) {
            return new ThirdSectionHolder(itemMovieBinding);
        }
        if (viewType == 4) {
            return new FourthSectionHolder(itemMovieBinding);
        }
        if (viewType == 5) {
            return new FifthSectionHolder(itemMovieBinding);
        }
        if (viewType == 6) {
            return new SixthSectionHolder(itemMovieBinding);
        }
        if (viewType == 7) {
            return new SeventhSectionHolder(itemMovieBinding);
        }
        // Section 8 is the only view type that uses the top-ten layout.
        if (viewType == 8) {
            return new TopTenHolder(itemToptenBinding);
        }
        if (viewType == 9) {
            return new NinthSectionHolder(itemMovieBinding);
        }
        if (viewType == 10) {
            return new TenthSectionHolder(itemMovieBinding);
        }
        if (viewType == 11) {
            return new EleventhSectionHolder(itemMovieBinding);
        }
        if (viewType == 12) {
            return new TwelfthSectionHolder(itemMovieBinding);
        }
        // Fallback for view types outside 1 to 12: an empty, unstyled View with no binding.
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    /** A card holder as the details listeners name it: it reaches the grid as owner. */
    public abstract class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the adapter instance that created this holder.
         */
        public final MediaGridAdapter owner = MediaGridAdapter.this;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Each section holder below only wraps its binding; the separate classes let onBindViewHolder
     * cast by section. Sections 1 to 7 and 9 to 12 all wrap ItemMovieBinding.
     */
    public final class EleventhSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public EleventhSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class FifthSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public FifthSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class FirstSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public FirstSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class FourthSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public FourthSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class NinthSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public NinthSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class SecondSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public SecondSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class SeventhSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public SeventhSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class SixthSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public SixthSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class TenthSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public TenthSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    public final class ThirdSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public ThirdSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }

    /**
     * The only holder with ItemToptenBinding, whose rank and card fields the section 8 branch
     * fills.
     */
    public final class TopTenHolder extends RecyclerView.ViewHolder {
        public final ItemToptenBinding binding;

        public TopTenHolder(@NonNull ItemToptenBinding itemToptenBinding) {
            super(itemToptenBinding.getRoot());
            this.binding = itemToptenBinding;
        }

    }

    public final class TwelfthSectionHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public TwelfthSectionHolder(@NonNull ItemMovieBinding itemMovieBinding) {
            super(itemMovieBinding.getRoot());
            this.binding = itemMovieBinding;
        }
    }
}
