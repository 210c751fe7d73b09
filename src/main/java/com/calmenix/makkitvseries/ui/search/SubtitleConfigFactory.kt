/*
 * Gathers small callback implementations that share no state, so they can be called in any order.
 * It rebuilds an ExoPlayer MediaItem.SubtitleConfiguration from a Bundle, keeps only certain ID3
 * frames, supplies a new u_2 on demand and passes floats through unchanged. Two static string
 * helpers sit in the companion.
 */
package com.calmenix.makkitvseries.ui.search

import android.net.Uri
import android.os.Bundle

import com.criteo.publisher.s_2
import com.criteo.publisher.u_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.firebase.inject.Deferred

import java.util.Arrays

import transform.FloatTransform

class SubtitleConfigFactory : s_2.a_2, Bundleable.Creator<Bundleable>, Id3Decoder.FramePredicate,
    Deferred.DeferredHandler<Any>, FloatTransform {


    companion object {
        /**
         * Only the first count args reach String.format, so format "%s-%s" with args [a, b, c] and
         * count 2 gives "a-b". If count exceeds args.size, Arrays.copyOf pads with nulls, which
         * print as "null".
         */
        @JvmStatic
        fun formatMessage(format: String, name: String, count: Int, args: Array<Any?>): String =
            String.format(format, *(Arrays.copyOf(args, count)))

        /**
         * Returns the builder rather than a String, so the caller can keep appending.
         */
        @JvmStatic
        fun concat(string: String, other: String): StringBuilder =
            StringBuilder(string).append(other)
    }

    override fun a_6(): Any = u_2()

    /**
     * Keys are Util.intToStringMaxRadix of 0 to 6 and must match the writer's keys. A missing uri
     * throws on !!, missing string fields stay null, and missing flag fields default to 0.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val uri = bundle.getParcelable<Uri>(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0))!!
        val builder = MediaItem.SubtitleConfiguration.Builder(uri)
        builder.setMimeType(bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1)))
        builder.setLanguage(bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2)))
        builder.setSelectionFlags(bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(3), 0))
        builder.setRoleFlags(bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(4), 0))
        builder.setLabel(bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(5)))
        builder.setId(bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(6)))
        val requestMetadata = builder.build()
        return requestMetadata
    }

    /**
     * Throws ClassCastException for a non-String; "" gives false.
     */
    fun isNonEmptyString(value: Any): Boolean {
        return (value as String).length > 0
    }

    // Keeps COMM and MLLT frames (COM and MLL for ID3v2.2)
    override fun evaluate(
        id3Major3: Int,
        frame0: Int,
        frame1: Int,
        frame2: Int,
        frame3: Int
    ): Boolean {
        // When id3Major3 is 2, frame3 is not compared, so three matching bytes are enough; for
        // other versions all four must match.
        return ((frame0 == 67 && frame1 == 79 && frame2 == 77 && (frame3 == 77
                || id3Major3 == 2))
                || (frame0 == 77 && frame1 == 76 && frame2 == 76 && (frame3 == 84
            || id3Major3 == 2)))
    }

    /**
     * Identity: the value comes back unchanged.
     */
    override fun apply(p0: Float): Float {
        return p0.toFloat()
    }
}
