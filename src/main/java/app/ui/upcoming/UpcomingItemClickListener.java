/*
 * Click listener with two modes picked by the type code, which also decides how the holder, item
 * and context slots are cast. Type 0 opens an upcoming title when it has a link and otherwise
 * shows the no-stream dialog. Any other type reads the item slot as a media-type string and the
 * context slot as a Media, then starts the matching details activity.
 */
package app.ui.upcoming;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.upcoming.Upcoming;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;
import app.ui.media.MediaAdapter;

public final class UpcomingItemClickListener implements View.OnClickListener {

	public final int type;
	public final RecyclerView.ViewHolder holder;
	public final Object item;
	public final Object context;

	public UpcomingItemClickListener(RecyclerView.ViewHolder vh, Object item, Object context, int type) {
		super();
		this.type = type;
		this.holder = vh;
		this.item = item;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		Object ctx = this.context;
		Object data = this.item;
		RecyclerView.ViewHolder state = this.holder;
		switch (this.type) {
			case 0:
				UpcomingAdapter.UpcomingViewHolder vh = (UpcomingAdapter.UpcomingViewHolder) state;
				vh.getClass();
				Upcoming item = (Upcoming) data;
				String link = item.getLink();
				Context context = (Context) ctx;
				// A null link and an empty link both lead to the no-stream dialog.
				if (link != null && !item.getLink().isEmpty()) {
					MediaUtils.openTitle(context, item.getLink(), item.getTitle(), item.getMediaId(), vh.adapter.settings, item.getLink());
				} else {
					DialogFactory.showNoStreamDialog(context);
				}
				return;
			default:
				MediaAdapter.MediaViewHolder mh = (MediaAdapter.MediaViewHolder) state;
				mh.getClass();
				String type = (String) data;
				// A null type string throws NullPointerException here, before the switch.
				type.getClass();
				Media m = (Media) ctx;
				MediaAdapter adapter = mh.adapter;
				// Only "anime", "movie" and "serie" start an activity, each passing the Media
				// under the "movie" key; any other string does nothing.
				switch (type) {
					case "anime":
						Intent anime = new Intent(adapter.context, AnimeDetailsActivity.class);
						anime.putExtra("movie", m);
						adapter.context.startActivity(anime);
						return;
					case "movie":
						Intent movie = new Intent(adapter.context, MovieDetailsActivity.class);
						movie.putExtra("movie", m);
						adapter.context.startActivity(movie);
						return;
					case "serie":
						Intent serie = new Intent(adapter.context, ValleVoActivity.class);
						serie.putExtra("movie", m);
						adapter.context.startActivity(serie);
				}
		}
	}
}
