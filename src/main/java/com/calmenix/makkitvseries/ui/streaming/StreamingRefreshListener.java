/*
 * Handles a swipe-to-refresh on the streaming fragment. It shows the loading view at full opacity
 * and hides the content. It then posts two tasks to the main thread, StreamingTaskRunnable after
 * 1500 ms and RefreshTask after 2000 ms, so they run in that order.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tasks.RefreshTask;

public final class StreamingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StreamingFragment fragment;


    public StreamingRefreshListener(final StreamingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {

        fragment.binding.loadingView.setVisibility(View.VISIBLE);
        fragment.binding.loadingView.setAlpha(1f);
        fragment.binding.contentView.setVisibility(View.GONE);

        new Handler(Looper.getMainLooper()).postDelayed(new StreamingTaskRunnable(fragment, 0),
                1500);
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(fragment, 1),
                2000);


    }
}
