/*
 * Observer shared by several screens: the type code fixes what the target is and what the observed
 * value is, and onChanged casts both to match. Type 0 fills the upcoming title screen and then
 * opens the title. Types 1 to 3 forward to static methods on payment views. Type 4 labels an actor
 * role, and any other type loads a stream list into the favourites fragment.
 */
package app.ui.upcoming;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding.FragmentFavouriteMoviesBinding;

import com.calmenix.makkitvseries.data.model.upcoming.Upcoming;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;
import com.calmenix.makkitvseries.ui.upcoming.UpcomingTitlesActivity;
import com.bumptech.glide.RequestBuilder;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardNoFIHeader;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView;

import app.favourites.FavouriteMoviesFragment2;
import app.favourites.StreamAdapter;
import app.ui.listeners.MediaUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public final class TypedObserver implements Observer {

	public final int type;
	public final Object target;

	public TypedObserver(Object object, int type) {
		super();
		this.type = type;
		this.target = object;
	}

	@Override
	public final void onChanged(Object obj) {
		Object data = this.target;
		switch (this.type) {
			case 0: {
				Upcoming item = (Upcoming) obj;
				int flags = UpcomingTitlesActivity.DEFAULT_FLAGS;
				UpcomingTitlesActivity activity = (UpcomingTitlesActivity) data;
				activity.getClass();
				// A null Upcoming leaves the screen untouched and does not finish it.
				if (item != null) {
					String poster = item.getPosterPath();
					String title = item.getTitle();
					String date = item.getReleaseDate();
					String overview = item.getOverview();
					activity.binding.titleText.setText(title);
					((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext()).asDrawable().load(poster).centerCrop())
							.transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(activity.binding.posterImage);
					activity.binding.releaseDateText.setText(date);
					activity.binding.overviewText.setText(overview);
					// The item's link fills both link slots of openTitle, and finish() runs right
					// after the open request, so this screen closes.
					MediaUtils.openTitle(
							activity,
							item.getLink(),
							item.getTitle(),
							item.getMediaId(),
							activity.sessionRepository,
							item.getLink());
					activity.finish();
				}
				return;
			}
			// Cases 1 to 3 only cast the target and value and pass them to a static method of the
			// target's class. A type paired with the wrong objects throws ClassCastException.
			case 1:
				PayPalAddCardNoFIHeader.a(
						(PayPalAddCardNoFIHeader) data,
						(AddCardLoadingState) obj
				);
				return;
			case 2:
				PayPalBillingAgreementsTextView.b(
						(PayPalBillingAgreementsTextView) data,
						(ContingencyEventsModel) obj
				);
				return;
			case 3:
				PayPalCurrencyConversionView.e(
						(PayPalCurrencyConversionView) data,
						(Boolean) obj
				);
				return;
			case 4: {
				String title = (String) obj;
				CastDetailsActivity castActivity = (CastDetailsActivity) data;
				// The value is wrapped in parentheses, so "Director" becomes "(Director)".
				castActivity.binding.actorType.setText("(" + title + ")");
				return;
			}
			default: {
				List streams = (List) obj;
				FavouriteMoviesFragment2 fragment = (FavouriteMoviesFragment2) data;
				// The adapter gets the new list and the fragment's activity as its context before
				// notifyDataSetChanged refreshes it.
				fragment.binding.recyclerView.setAdapter(fragment.adapter);
				StreamAdapter adapter = fragment.adapter;
				FragmentActivity activity = fragment.requireActivity();
				adapter.streams = streams;
				adapter.context = activity;
				adapter.notifyDataSetChanged();
				FragmentFavouriteMoviesBinding binding = fragment.binding;
				// The binding's empty view is registered with the list view again after each
				// update.
				binding.recyclerView.setEmptyView(binding.emptyView);
			}
		}
	}
}
