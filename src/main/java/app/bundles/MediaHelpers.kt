/*
 * Restores ExoPlayer bundleables and serves as several small callbacks, with the constructor's
 * type choosing what fromBundle builds. Type 2 restores a thumb rating, and every other type
 * restores a track selection override. The secondary constructor ignores its arguments and fixes
 * the type at 3. The other overrides hand out an executor, map a download item to its info, filter
 * download infos and pass a feature flag on. The companion object computes the time left after a
 * resume point.
 */
package app.bundles

import android.os.Bundle
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ListenerSet
import com.google.common.primitives.Ints
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import comments.CommentAdapter
import io.reactivex.rxjava3.functions.Function
import com.calmenix.makkitvseries.data.model.media.Resume
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.ScheduledExecutorService

class MediaHelpers(val type: Int) : FeatureManager.Callback, Bundleable.Creator<Bundleable>,
    ListenerSet.Event<AnalyticsListener>, ComponentFactory<ScheduledExecutorService>,
    Function<DownloadItem, Any>, Predicate<DownloadInfo>, CommentAdapter.ClickListener {

    /**
     * Both arguments are dropped; type 3 sends fromBundle down the track-override branch.
     */
    constructor(eventTime: AnalyticsListener.EventTime, exception: Exception) : this(3)

    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return ExecutorsRegistrar.c.get()
    }

    override fun apply(item: DownloadItem): Any {
        // Mapping a stream of download items through this yields their DownloadInfo objects.
        return item.info
    }

    override fun onClick() {
        // No action needed.
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Only type 2 takes the rating branch; any other value, including 3, is read as a track
        // override.
        when (type) {
            2 -> {
                // Thumb rating: unrated unless the rated flag is set
                Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1) == 3)
                return if (bundle.getBoolean(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), false))
                    // Field 2 says whether the thumb is up; it is read only when field 1 marks the
                    // rating as set.
                    ThumbRating(bundle.getBoolean(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), false)) else ThumbRating()
            }
            else -> {
                // A missing group bundle throws NullPointerException here rather than building an
                // override with no group.
                val groupBundle = bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0))!!
                val group = TrackGroup.CREATOR.fromBundle(groupBundle)
                val tracks = bundle.getIntArray(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1))!!
                // Ints.asList wraps the int array as a fixed-size List<Integer> backed by that
                // array.
                return TrackSelectionOverride(group, Ints.asList(*tracks))
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.h(enabled)
    }

    override fun test(info: DownloadInfo): Boolean {
        return info != null
    }

    companion object {
        /** What is left to watch of a resume point, in the milliseconds the duration text takes. */
        @JvmStatic
        fun remainingTime(resume: Resume, duration: Int): Long {
            // For duration 60000 and position 15000 this gives 45000; a position past the duration
            // gives a negative result.
            return (duration - resume.position).toLong()
        }
    }
}
