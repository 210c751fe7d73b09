/*
 * Downloads an image and decodes it into a Bitmap. The ImageView overload does the download on the
 * IO dispatcher and sets the image itself. cache reports whether loading worked and then drops the
 * bitmap.
 */
package com.zenvovel.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ImageLoader {

    internal suspend fun load(view: ImageView, url: String): Boolean {
        val bitmap = withContext(Dispatchers.IO) { load(view.context, url) }
        // Runs on the caller's dispatcher after withContext returns, so the view is not touched
        // from IO.
        view.setImageBitmap(bitmap)
        return bitmap != null
    }

    /**
     * The Context overload does not switch dispatchers, so this runs wherever it is called.
     */
    internal suspend fun cache(context: Context, url: String?): Boolean =
        load(context, url) != null

    internal suspend fun load(context: Context, url: String?): Bitmap? {
        val request = NetworkClient.createRequest(url) ?: return null

        val stream = NetworkClient.openStream(context, request)
        // use closes the stream even if decoding throws; bytes that cannot be decoded give null.
        return stream?.use { BitmapFactory.decodeStream(it) }
    }

}
