/*
 * Runs an OkHttp request as a suspend call and turns the response body into a value through the
 * caller's function.
 */
package com.zenvovel.ads

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

internal suspend fun <T> OkHttpClient.fetch(
    request: Request,
    block: ((ResponseBody) -> T)? = null
) = try {
    val call = newCall(request)
    // use closes the response once block returns. The result is null when no block is given, when
    // there is no body, or when anything throws.
    call.await()?.use { response -> response.body?.let { block?.invoke(it) } }
} catch (t: Throwable) {
    null
}
