/*
 * When a series card is clicked, looks up the media for the series id on the IO scheduler, then
 * hands it on the main thread to ValleVoObserver.
 */
package app.favourites;

import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Series;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SeriesClickListener implements View.OnClickListener {

    public final SeriesAdapter.SeriesViewHolder holder;

    public final Series series;

    public SeriesClickListener(SeriesAdapter.SeriesViewHolder holder, Series series) {
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View it) {
        // observeOn(mainThread) is needed because the observer starts an activity, which must
        // happen on the UI thread.
        holder.adapter.repository.getMedia(series.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoObserver(holder));
    }
}
