/*
 * Adapts one stored object to several callback interfaces; every method casts target and forwards
 * its arguments, either to a method on target or to a static method that takes it. accept hands a
 * Cast to a MutableLiveData, onPostMessage passes web messages to a Unity WebView bridge, and no
 * state besides the final target is kept.
 */
package app.callbacks;

import android.net.Uri;
import android.webkit.WebView;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl_2;
import com.appodeal.ads.services.adjust.AdjustService;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Each method casts target to its own type, so an instance is valid only for the interface
 * matching the object it was built with.
 */
public final class AttributionCallback implements Consumer, androidx.arch.core.util.Function, OnAttributionChangedListener, com.criteo.publisher.s_2.a_2, f7.h_2.b_2, eb.c_2.a_2 {

    /**
     * Not checked on construction, so a mismatched type only surfaces as a ClassCastException when
     * a method runs.
     */
    public final Object target;

    public AttributionCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.L1((com.criteo.publisher.s_2) this.target);
    }

    /**
     * postValue hands the Cast to the main thread, so this can be called from any thread; a
     * non-Cast item throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((Cast) obj);
    }

    @Override
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) this.target, (tl_2) obj);
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Forwards every attribution change unchanged to AdjustService.
        AdjustService.a((AdjustService) this.target, adjustAttribution);
    }

    @Override // f7.h_2.b_2
    public void onPostMessage(WebView webView, f7.d_2 message, Uri uri, boolean isMainFrame, f7.a_2 replyProxy) throws JSONException {
        ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, message, uri, isMainFrame, replyProxy);
    }
}
