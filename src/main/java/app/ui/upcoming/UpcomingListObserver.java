/*
 * Observer that fills the upcoming list from home content. It gives the adapter the upcoming items
 * and the fragment's settings and refreshes it. It shows the empty layout when there are no items
 * and hides the loading view in every case.
 */
package app.ui.upcoming;

import android.view.View;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.upcoming.Upcoming;

import java.util.List;

import app.model.HomeContent;
import settings.SettingsRepository;

public final class UpcomingListObserver implements Observer {

	public final UpcomingFragment owner;
	public final UpcomingAdapter adapter;

	public UpcomingListObserver(UpcomingFragment fragment, UpcomingAdapter adapter) {
		super();
		this.owner = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onChanged(Object obj) {
		HomeContent content = (HomeContent) obj;
		UpcomingFragment fragment = this.owner;
		fragment.getClass();
		List<Upcoming> list = content.getUpcoming();
		SettingsRepository settings = fragment.preferences;
		UpcomingAdapter adapter = this.adapter;
		// Settings are assigned before notifyDataSetChanged so that new holders can read the card
		// style. A null list counts as empty, since getItemCount then returns 0.
		adapter.items = list;
		adapter.settings = settings;
		adapter.notifyDataSetChanged();
		if (adapter.getItemCount() == 0) {
			fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.binding.emptyLayout.setVisibility(View.GONE);
		}
		fragment.binding.loadingView.setVisibility(View.GONE);
	}
}
