/*
 * Restores star ratings from bundles and acts as a set of callbacks for ads, logging, ID3
 * decoding, feature flags and executors. fromBundle checks the type tag, then builds a StarRating
 * that is either unset or carries a value. Errors that reach accept are logged at debug level with
 * their full stack trace. The companion object wraps a ViewModelProvider in Provider, whose a()
 * fetches a view model by key and class.
 */
package app.misc

import android.os.Bundle
import androidx.fragment.app.f0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import android.util.Log
import com.applovin.impl.tr_2
import com.applovin.impl.vb_2
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.ScheduledExecutorService

class ViewModelHelpers : vb_2.b_2<com.applovin.impl.adview.b_2>, FeatureManager.Callback,
    Bundleable.Creator<Bundleable>, ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    Id3Decoder.FramePredicate, ComponentFactory<ScheduledExecutorService>, Consumer<Throwable> {

    override fun a(adView: com.applovin.impl.adview.b_2) {
        tr_2.b(adView)
    }

    override fun accept(throwable: Throwable) {
        // Log.getStackTraceString turns the throwable and its causes into text, so the whole trace
        // is logged, not just the message.
        Timber.d("Getting info and pieces error: %s", Log.getStackTraceString(throwable))
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
    }

    // Restores a star rating; a missing star value means the rating is unset
    override fun fromBundle(bundle: Bundle): Bundleable {
        // Field 0 must hold the star rating tag 2; an absent tag reads as -1 and fails with
        // IllegalArgumentException.
        Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1) == 2)
        // If no maximum is stored, the rating defaults to five stars.
        val maxStars = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), 5)
        val starRating = bundle.getFloat(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), -1.0f)
        // For example, maxStars 5 with a stored 3.5 gives StarRating(5, 3.5f), while the -1
        // default gives an unset StarRating(5).
        return if (starRating == -1.0f) StarRating(maxStars) else StarRating(maxStars, starRating)
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Returning false rejects every frame, whatever its version or ID bytes, so the decoder
        // skips them all.
        return false
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.b(enabled)
    }

    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return ExecutorsRegistrar.a.get()
    }

    companion object {
        // The screens' inlined view model look-up: a provider over the store and factory (the
        // lifecycle of this build takes no creation extras).
        @JvmStatic
        fun createViewModel(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: Any?, modelClass: Class<*>, name: String): Provider =
            Provider(ViewModelProvider(store, factory))
    }

    /**
     * ViewModelProvider keeps one instance per key in its store, so repeated calls to a() with the
     * same key return the same view model.
     */
    class Provider(@JvmField val provider: ViewModelProvider) {
        // The look-up under its key, as ViewModelProvider.get(key, class) under R8's name.
        @Suppress("UNCHECKED_CAST")
        fun a(key: String, modelClass: f0_2): ViewModel = provider.get(key, modelClass.a as Class<ViewModel>)
    }
}
