/*
 * Holds one shared OkHttpClient and runs requests through it synchronously. performRequest turns a
 * RequestResult into an OkHttp Request: the URL, the headers from addHeaders, and a method chosen
 * by a numeric code. It keeps the resulting Call on the request and blocks on execute. When the
 * response did not come from the cache, it records the received bytes and elapsed time in the
 * lazily created BandwidthEstimator and posts a StatsUpdateTask to the callback executor. An
 * IOException is rethrown as ANError.
 */
package app.network2

import android.net.TrafficStats
import com.androidnetworking.error.ANError
import core.NetworkCore
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import network.BandwidthEstimator
import network.RequestResult
import tasks.StatsUpdateTask

object NetworkClient
{

    // Connect, read and write timeouts are each 60 seconds; init builds the client only if this
    // field is still null.
    @JvmField
    var client: OkHttpClient? = null

    init {
        if (client == null) {
            val okHttpClientBuilder: OkHttpClient.Builder =
                OkHttpClient().newBuilder()
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
            client = okHttpClientBuilder.build()
        }
    }

    /**
     * Adds the request's headers and user agent to the request builder
     */
    @JvmStatic
    fun addHeaders(
        builder: Request.Builder,
        request: RequestResult
    ) {



        request.userAgent?.let {
            builder.addHeader("User-Agent", it)
        }


        val headersBuilder = Headers.Builder()
        // If Headers.Builder rejects a name or value, the exception is printed and copying stops,
        // but headers added before it are kept.
        try {
            if (  request.headers != null) {
                for (entry in request.headers.entries) {
                    val key = entry.key
                    if (entry.value != null) {
                        // A key with several values produces one header line per value under the
                        // same name.
                        for (v in entry.value) {
                            headersBuilder.add(key, v)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val headers: Headers = headersBuilder.build()
        builder.headers(headers)

        if (request.userAgent != null) {
            // Header names compare case-insensitively. If request.headers has "user-agent" = ["X"]
            // and userAgent is "Y", the name is found, so only "X" is sent.
            val existingHeaders: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
            val total = headers.size
            for (i in 0 until total) {
                existingHeaders.add(headers.name(i))
            }
            val unmodifiableSet =
                Collections.unmodifiableSet(existingHeaders)
            if (!unmodifiableSet.contains("User-Agent")) {
                builder.addHeader("User-Agent", request.userAgent)
            }
        }

    }

    @JvmStatic
    @Throws(ANError::class)
    fun performRequest(request: RequestResult): Response
    {
        try
        {
            val builder = Request.Builder()
            builder.url(request.getUrl())
            this.addHeaders(builder,request)

            var requestBody: RequestBody? = null
            // Codes 0 to 6 select the method. Code 1 goes through builder.post, and unknown codes set
            // nothing.
            when (request.method)
            {
                0 -> {
                    builder.method("GET", null)
                }

                1 -> {
                    requestBody = request.getRequestBody()
                    builder.post(requestBody)
                }

                2 -> {
                    requestBody = request.getRequestBody()
                    builder.method("PUT", requestBody)
                }

                3 -> {
                    requestBody = request.getRequestBody()
                    builder.method("DELETE", requestBody)
                }

                4 -> {
                    builder.method("HEAD", null)
                }

                5 -> {
                    requestBody = request.getRequestBody()
                    builder.method("PATCH", requestBody)
                }

                6 -> {
                    builder.method("OPTIONS", null)
                }

                else -> {

                }
            }



            val networkRequest = builder.build()
            // The Call is kept on the request object, and execute runs it on the calling thread.
            request.call = client!!.newCall(networkRequest)


            val startTimestamp = System.currentTimeMillis()

            // TrafficStats reports device-wide received bytes, or -1 when unsupported, so the
            // later delta also counts other traffic on the device.
            val initialRxBytes = TrafficStats.getTotalRxBytes()

            val response =   request.call.execute()




            val endTimestamp = System.currentTimeMillis()
            // execute returns once the response headers arrive, so this time and the byte delta
            // leave out the body, which is read later.
            val responseTimeMs = endTimestamp - startTimestamp




            // Size and time are recorded only when response.cacheResponse is null.
            if (
                response.cacheResponse == null
            )
            {
                val endRxBytes = TrafficStats.getTotalRxBytes()
                val body: ResponseBody = response.body!!

                // Use the device-wide received-bytes delta when both readings are available
                val responseSizeBytes = if ((initialRxBytes != -1L) && (endRxBytes != -1L))
                    ( endRxBytes - initialRxBytes)
                else
                    body.contentLength()

                // Double-checked creation under the class lock ensures only one estimator is ever
                // created.
                if(BandwidthEstimator.instance == null)
                {
                    synchronized(BandwidthEstimator::class.java)
                    {
                        if(BandwidthEstimator.instance == null)
                        {
                             BandwidthEstimator.instance = BandwidthEstimator()
                        }
                    }
                }

                BandwidthEstimator.instance!!.recordSample(responseSizeBytes, responseTimeMs)


                if(requestBody != null)
                    if(requestBody.contentLength()!= 0L)
                    {
                        requestBody.contentLength()
                    }
                body.contentLength()

                // The stats task is queued only after the sample has been recorded.
                NetworkCore.getInstance().executors.callbackExecutor.execute(StatsUpdateTask())
            }


            return response


        }
        catch (ex: IOException)
        {

            // Only IOException is wrapped; other exceptions, such as a null client or body,
            // propagate unchanged.
            throw ANError(ex)
        }
    }
}
