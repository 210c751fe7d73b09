/*
 * Runnable whose type code picks the class of its untyped target and the action it runs. Type 0
 * swaps the streaming fragment's loader for its content, type 2 opens the keyboard for a view, and
 * type 3 executes a queued job. The remaining codes hand the target to static helpers.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.inmobi.media.l0_2;
import com.inmobi.media.l0_2$c;
import com.inmobi.media.u7_2;

import tasks.TaskQueue;
import app.ui.listeners.AnimationEndListener;
import app.ui.listeners.MediaUtils;

public final class StreamingTaskRunnable implements Runnable
{
	public final int type;
	public final Object target;
	
	public StreamingTaskRunnable(final Object target, final int type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void run() {
		final Object target = this.target;
		switch (this.type) {
			default: {
				final u7_2 u7_2 = (u7_2)target;
				u7_2.a(u7_2);
				return;
			}
			case 4: {
				final l0_2 l0_2 = (l0_2)target;
				l0_2$c.a(l0_2);
				return;
			}
			case 3: {
				((TaskQueue.Job)target).execute();
				return;
			}
			case 2: {
				// The target must be a View. "input_method" is the input method service name, and
				// flag 0 requests the keyboard with no extra options.
				final View view = (View)target;
				((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
				return;
			}
			case 1: {
				DTBAdMRAIDBannerController.k((DTBAdMRAIDBannerController)target);
				return;
			}
			case 0: {
				final StreamingFragment streamingFragment = (StreamingFragment)target;
				final View h = streamingFragment.binding.loader;
				final MutableLiveData<String> observable = MediaUtils.textLiveData;
				// Alpha is reset to 1 before the 500 ms fade to 0, so the fade starts fully
				// opaque. The loader is then set to GONE and the content is shown.
				h.setAlpha(1.0f);
				h.animate().setDuration(500L).setListener(new AnimationEndListener()).alpha(0.0f);
				streamingFragment.binding.loader.setVisibility(8);
				streamingFragment.binding.contentLayout.setVisibility(0);
				return;
			}
		}
	}
}
