package app.callbacks;

import com.applovin.impl.tl_2;

import app.functions.Consumer;
import app.sources.MediaSourceItem;
import app.transform.Mapper;

/**
 * Each method casts target to its own type. An instance works only with the method its target was
 * made for; the others throw ClassCastException.
 */
public final class AdLoadAdapter implements Consumer, Mapper, com.appodeal.ads.adapters.iab.unified.c_2 {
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
        ((androidx.lifecycle.p0_2) target).postValue(item);
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.W(((com.applovin.impl.sdk.ad.b_2) target), ((tl_2) value));
    }
}
