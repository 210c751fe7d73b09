/*
 * One click listener shared by two screens, with the type code deciding how target and payload are
 * cast. Type 0 expects a movie holder and a Media; any other value expects a cast holder and a
 * Cast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;

import app.ui.adapters.CastAdapter.CastViewHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class TypedClickListener implements View.OnClickListener {

	public final int type;
	public final Object target;
	public final Parcelable payload;

	public TypedClickListener(Object target, Parcelable payload, int type) {
		super();
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		Parcelable param = this.payload;
		Object context = this.target;
		switch (this.type) {
			case 0:
				MovieListAdapter.MovieViewHolder vh = (MovieListAdapter.MovieViewHolder) context;
				MovieListAdapter adapter = vh.adapter;
				// Playback is blocked only when login is required (setting 1) and the session has
				// no token; otherwise the stream is fetched.
				if (adapter.preferences.getSettings().getLoginRequired() == 1 && adapter.settingsStore.getSession().getToken() == null) {
					Toast.makeText(adapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
				} else {
					Media newMedia = (Media) param;
					// The request runs on the IO scheduler, and its result is delivered on the
					// main thread to a MediaPlayObserver bound to this holder and media.
					adapter.dataSource.getStream(newMedia.getId())
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new MediaPlayObserver(vh, newMedia));
				}
				return;
			default:
				CastViewHolder ch = (CastViewHolder) context;
				ch.getClass();
				Cast item = (Cast) param;
				Context castContext = ch.context;
				Intent intent = new Intent(castContext, CastDetailsActivity.class);
				// The Cast travels in the intent under the key "cast".
				intent.putExtra("cast", item);
				castContext.startActivity(intent);
		}
	}
}
