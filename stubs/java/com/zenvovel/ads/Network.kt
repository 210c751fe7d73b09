// Stand-ins for the zenvovel ad SDK's HTTP helpers. No ad server is reached here: no request is
// built for a url and no stream opens.
package com.zenvovel.ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.InputStream

internal object NetworkClient {
    fun createRequest(url: String?): Request? = null

    fun openStream(context: Context, request: Request): InputStream? = null
}

internal object DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

internal fun createInterceptor(): Interceptor = DefaultInterceptor

internal suspend fun Call.await(): Response = withContext(Dispatchers.IO) { execute() }
