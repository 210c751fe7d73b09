/*
 * Adapts one stored target to three callback interfaces, and each entry point casts it to the type
 * it needs. a forwards the value to the target's own a, accept posts a MediaSourceItem to a
 * MutableLiveData, and apply hands the target and a tl_2 value to b_2.W.
 */
package app.callbacks;

import com.applovin.impl.tl_2;

import io.reactivex.rxjava3.functions.Consumer;
import app.sources.MediaSourceItem;
import io.reactivex.rxjava3.functions.Function;

public final class AdLoadAdapter implements Consumer, Function, com.appodeal.ads.adapters.iab.unified.c_2 {
    /**
     * An instance only works through the entry point whose cast its target fits; a call through
     * any other entry point throws ClassCastException.
     */
    public final Object target;

    public AdLoadAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object value) {
        ((com.appodeal.ads.adapters.iab.unified.i_2) target).a(value);
    }

    @Override
    public void accept(Object value) {
        MediaSourceItem item = (MediaSourceItem) value;
        ((androidx.lifecycle.MutableLiveData) target).postValue(item);
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.W(((com.applovin.impl.sdk.ad.b_2) target), ((tl_2) value));
    }
}
