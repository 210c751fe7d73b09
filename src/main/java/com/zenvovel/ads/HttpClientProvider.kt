/*
 * Builds OkHttp clients that share two interceptors and lets callers change the builder after
 * those are added.
 */
package com.zenvovel.ads

import okhttp3.OkHttpClient

internal object HttpClientProvider {

    fun createClient(block: (OkHttpClient.Builder.() -> Unit)? =  null): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(DefaultInterceptor)
        builder.addInterceptor(createInterceptor())
        // The caller's block runs after both interceptors are added, so any interceptors it adds
        // run after them.
        block?.invoke(builder)

        return builder.build()
    }

}
