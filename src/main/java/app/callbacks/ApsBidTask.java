/*
 * Holds two untyped values that each callback reads differently: run_2 treats them as an ad slot
 * string and an Android Context and returns what Aps.c gives for them, while run saves a Media
 * entity through a MovieDetailViewModel's repository.
 */
package app.callbacks;

import android.content.Context;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.amazon.aps.ads.Aps;
import com.amazon.aps.shared.util.ApsAsyncUtil;

import io.reactivex.rxjava3.functions.Action;

public final class ApsBidTask implements Action, ApsAsyncUtil.ApsReturnRunnable {
    public final Object marker;
    public final Object payload;

    /**
     * The argument order must fit the callback that will later fire, or its casts throw
     * ClassCastException.
     */
    public ApsBidTask(Object obj, Object obj2) {
        this.marker = obj;
        this.payload = obj2;
    }

    @Override
    public Object run_2() {
        String adsSlot = (String) this.marker;
        Context context = (Context) this.payload;
        Object adParams = Aps.c(context, adsSlot);
        return adParams;
    }

    @Override
    public void run() {
        ((MovieDetailViewModel)marker).repository.saveMedia((Media)payload);
    }
}
