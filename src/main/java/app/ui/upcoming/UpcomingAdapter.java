/*
 * RecyclerView adapter for upcoming titles. Each row shows a label, a poster, a title and a
 * formatted release date, and a click on the card opens the title or shows a no-stream dialog.
 * Items and settings are public fields filled from outside, and settings must be set before the
 * first holder is created because onCreateViewHolder reads the card style. Every binding receives
 * the same ObservableFlags instance.
 */
package app.ui.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemUpcomingBinding;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.upcoming.Upcoming;
import com.calmenix.makkitvseries.util.GridItemImageView;
import com.bumptech.glide.RequestBuilder;

import app.ui.listeners.MediaUtils;
import app.ui.listeners.ObservableFlags;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import timber.log.Timber;
import settings.SettingsRepository;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class UpcomingAdapter extends RecyclerView.Adapter {

	/**
	 * Null until assigned; getItemCount then reports 0, so no rows are bound.
	 */
	public List<Upcoming> items;
	public SettingsRepository settings;
	public final ObservableFlags listener;

	public UpcomingAdapter(ObservableFlags listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final int getItemCount() {
		List<Upcoming> items = this.items;
		return items != null ? items.size() : 0;
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
		UpcomingAdapter.UpcomingViewHolder holder = (UpcomingAdapter.UpcomingViewHolder) viewHolder;
		UpcomingAdapter upcomingAdapter = holder.adapter;
		Upcoming item = upcomingAdapter.items.get(position);
		ItemUpcomingBinding movie = holder.binding;
		movie.itemLabel.setText(item.getLabel());
		ItemUpcomingBinding itemUpcomingBinding = holder.binding;
		// Right-to-left locales get the RTL label background; other locales keep the layout's
		// default.
		if (MediaUtils.isRtl(Locale.getDefault())) {
			itemUpcomingBinding.itemLabel.setBackgroundResource(R.drawable.bg_label_rtl);
		}
		// The poster view's own context loads the image with center crop, automatic disk caching
		// and a cross-fade, and the same context is given to the click listener.
		GridItemImageView gridItemImageView = itemUpcomingBinding.itemPoster;
		Context context = gridItemImageView.getContext();
		((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).asDrawable().load(item.getPosterPath()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
				.transition(DrawableTransitionOptions.withCrossFade()).into(gridItemImageView);
		itemUpcomingBinding.itemTitle.setText(item.getTitle());
		// A null or blank date shows empty text and is not parsed.
		if (item.getReleaseDate() == null || item.getReleaseDate().trim().isEmpty()) {
			itemUpcomingBinding.itemDate.setText("");
		} else {
			// Input is read as dash-separated year-month-day and output uses dots, so a yyyy-MM-dd
			// value is shown as "Coming yyyy.MM.dd". On ParseException only the stack trace is
			// logged and the date text is not set.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
			try {
				Date date = simpleDateFormat.parse(item.getReleaseDate());
				itemUpcomingBinding.itemDate.setText("Coming " + simpleDateFormat2.format(date));
			} catch (ParseException e) {
				Timber.d("%s", Arrays.toString(e.getStackTrace()));
			}
		}
		// Type 0 makes the listener treat its slots as the upcoming holder, the Upcoming item and
		// a Context.
		UpcomingItemClickListener listener = new UpcomingItemClickListener(holder, item, context, 0);
		itemUpcomingBinding.itemCard.setOnClickListener(listener);
	}

	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		int bindingFlags = ItemUpcomingBinding.DEFAULT_FLAGS;
		DataBinderMapperImpl mapper = new DataBinderMapperImpl();
		ItemUpcomingBinding m = (ItemUpcomingBinding) DataBindingUtil.inflate(
				inflater, R.layout.item_upcoming, parent, false, null);
		ObservableFlags flags = this.listener;
		m.setFlags(flags);
		// Card style 1 turns the shared flag on and any other value turns it off. Because the
		// flags object is shared, every binding sees the same value.
		flags.flagOne.set(this.settings.getSettings().getCardStyle() == 1);
		CardView cardView = m.itemCard;
		MediaUtils.applyCardStyle(cardView.getContext(), cardView, Boolean.TRUE.equals(flags.flagOne.get()));
		return new UpcomingAdapter.UpcomingViewHolder(m);
	}

	public final class UpcomingViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Captures the enclosing adapter so click handlers can reach its settings.
		 */
		final UpcomingAdapter adapter = UpcomingAdapter.this;
		public final ItemUpcomingBinding binding;

		public UpcomingViewHolder(@NonNull ItemUpcomingBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
