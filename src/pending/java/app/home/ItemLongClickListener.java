package app.home;

import android.view.View;

import app.callbacks.NotificationsClearTask;
import app.callbacks.PlaybackActionTask;

import com.applovin.impl.lx_2;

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
        b6.y_2.b_2 flag = HomeFragment.DEFAULT_FLAG;

        HomeFragment fragment = this.fragment;

        lq.b_2 completable = new sq.b_2(
                new sq.a_2(new PlaybackActionTask(fragment, 6)).d(dr.a_2.b),
                kq.b_2.a());
        rq.c_2 observer = new rq.c_2(new lx_2(6), new NotificationsClearTask(fragment));
        completable.b(observer);
        fragment.disposables.a(observer);

        // Returning false leaves the long click unconsumed, so the view still delivers a regular
        // click on release.
        return false;
    }
}
