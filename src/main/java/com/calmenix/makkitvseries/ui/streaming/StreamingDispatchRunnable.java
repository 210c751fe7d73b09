/*
 * Runnable whose type code picks the class of its untyped target and the action it runs. Type 0
 * builds and shows the cast button's introductory overlay on the streaming details activity. Every
 * other code passes the target to one static helper of its own class.
 */
package com.calmenix.makkitvseries.ui.streaming;

import com.calmenix.makkitvseries.R;
import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.j2_2;
import com.applovin.impl.rk_2;
import com.applovin.impl.sg_2;
import com.applovin.impl.v9;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.inmobi.media.m1_2;
import com.inmobi.media.w5_2;
import com.ironsource.pc_2;

import app.callbacks.AnalyticsCallback;

public final class StreamingDispatchRunnable implements Runnable
{
	public final int type;
	public final Object target;
	
	public StreamingDispatchRunnable(final Object target, final int type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// A target whose class does not match the type throws ClassCastException when run.
		switch (this.type) {
			default: {
				final w5_2 w5_2 = (w5_2)this.target;
				w5_2.a(w5_2);
				return;
			}
			case 7: {
				final m1_2 m1_2 = (m1_2)this.target;
				m1_2.d(m1_2);
				return;
			}
			case 6: {
				final pc_2 pc_2 = (pc_2)this.target;
				pc_2.H(pc_2);
				return;
			}
			case 5: {
				final v9 v9 = (v9)this.target;
				v9.F(v9);
				return;
			}
			case 4: {
				final sg_2 sg_2 = (sg_2)this.target;
				sg_2.o(sg_2);
				return;
			}
			case 3: {
				final rk_2 rk_2 = (rk_2)this.target;
				rk_2.a(rk_2);
				return;
			}
			case 2: {
				final j2_2 j2_2 = (j2_2)this.target;
				j2_2.k(j2_2);
				return;
			}
			case 1: {
				DTBAdMRAIDBannerController.p((DTBAdMRAIDBannerController)this.target);
				return;
			}
			case 0: {
				final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity)this.target;
				// setSingleTime limits the overlay to a single showing. The built overlay is
				// stored on the activity before show(), and its dismissal goes to
				// AnalyticsCallback type 1.
				final IntroductoryOverlay overlay = new IntroductoryOverlay.Builder(streamingetailsActivity, streamingetailsActivity.castButtonItem).setTitleText(streamingetailsActivity.getString(R.string.introducing_cast)).setOverlayColor(R.color.primary).setSingleTime().setOnOverlayDismissedListener(new AnalyticsCallback(streamingetailsActivity, 1)).build();
				streamingetailsActivity.introOverlay = overlay;
				overlay.show();
				return;
			}
		}
	}
}
