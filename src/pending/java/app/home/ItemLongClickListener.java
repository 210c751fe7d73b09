package app.home;

import android.view.View;

import app.callbacks.NotificationsClearTask;
import app.callbacks.PlaybackActionTask;

import com.applovin.impl.lx_2;
import playback.PlaybackEventData;

/**
 * Starts a background task on long click and registers its observer with the fragment's
 * disposables.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final HomeFragment fragment;

    public ItemLongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        PlaybackEventData.Config flag = HomeFragment.DEFAULT_FLAG;

        HomeFragment fragment = this.fragment;

        lq.b_2 completable = new sq.b_2(
                io.reactivex.rxjava3.core.Completable.fromAction(new PlaybackActionTask(fragment, 6)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        rq.c_2 observer = new rq.c_2(new lx_2(6), new NotificationsClearTask(fragment));
        completable.b(observer);
        fragment.disposables.a(observer);

        // Returning false leaves the long click unconsumed, so the view still delivers a regular
        // click on release.
        return false;
    }
}
