package app.network2

import android.net.TrafficStats
import com.androidnetworking.error.ANError
import core.NetworkCore
import gw.a0_2
import gw.d0_2
import gw.e0_2
import gw.q_2
import gw.t_2
import gw.y_2
import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import network.BandwidthEstimator
import network.RequestResult
import tasks.StatsUpdateTask

/**
 * Holds one shared client for every request made through performRequest.
 */
object NetworkClient
{

    @JvmField
    var client: y_2? = null

    // The object's init runs once, before first use. The @JvmField var can still be replaced later
    // from outside.
    init {
        if (client == null) {
            val okHttpClientBuilder: y_2.a_2 =
                y_2().b()
            // Three 60-second timeouts are set on the builder.
            okHttpClientBuilder.c(60, TimeUnit.SECONDS)
            okHttpClientBuilder.d(60, TimeUnit.SECONDS)
            okHttpClientBuilder.e(60, TimeUnit.SECONDS)
            client = y_2(okHttpClientBuilder)
        }
    }

    /**
     * Adds the request's headers and user agent to the request builder
     */
    @JvmStatic
    fun addHeaders(
        builder: a0_2.a_2,
        request: RequestResult
    ) {



        request.userAgent?.let {
            builder.a("User-Agent", it)
        }


        val headersBuilder = t_2.a_2()
        try {
            if (  request.headers != null) {
                for (entry in request.headers.entries) {
                    val key = entry.key
                    // Null value lists are skipped. Each value in a list is added under the same
                    // key, so multi-valued headers repeat.
                    if (entry.value != null) {
                        for (v in entry.value) {
                            headersBuilder.a(key, v)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val headers: t_2 = headersBuilder.d()
        builder.e(headers)

        // The TreeSet compares names case-insensitively, so a map entry such as "user-agent" also
        // blocks the second User-Agent.
        if (request.userAgent != null) {
            val existingHeaders: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
            val total = headers.size()
            for (i in 0 until total) {
                existingHeaders.add(headers.c(i))
            }
            val unmodifiableSet =
                Collections.unmodifiableSet(existingHeaders)
            if (!unmodifiableSet.contains("User-Agent")) {
                builder.a("User-Agent", request.userAgent)
            }
        }

    }

    @JvmStatic
    @Throws(ANError::class)
    fun performRequest(request: RequestResult): d0_2
    {
        try
        {
            val builder = a0_2.a_2()
            builder.j(request.getUrl())
            this.addHeaders(builder,request)

            var requestBody: q_2? = null
            // Codes 0 to 6 select the method. Code 1 goes through builder.g, and unknown codes set
            // nothing.
            when (request.method)
            {
                0 -> {
                    builder.f("GET", null)
                }

                1 -> {
                    requestBody = request.getRequestBody()
                    builder.g(requestBody)
                }

                2 -> {
                    requestBody = request.getRequestBody()
                    builder.f("PUT", requestBody)
                }

                3 -> {
                    requestBody = request.getRequestBody()
                    builder.f("DELETE", requestBody)
                }

                4 -> {
                    builder.f("HEAD", null)
                }

                5 -> {
                    requestBody = request.getRequestBody()
                    builder.f("PATCH", requestBody)
                }

                6 -> {
                    builder.f("OPTIONS", null)
                }

                else -> {

                }
            }



            val networkRequest = builder.b()
            request.call = client!!.a(networkRequest)


            // The timing covers only execute(), not building the request.
            val startTimestamp = System.currentTimeMillis()

            val initialRxBytes = TrafficStats.getTotalRxBytes()

            val response =   request.call.execute()




            val endTimestamp = System.currentTimeMillis()
            val responseTimeMs = endTimestamp - startTimestamp




            // Size and time are recorded only when response.k is null.
            if (
                response.k == null
            )
            {
                val endRxBytes = TrafficStats.getTotalRxBytes()
                val body: e0_2 = response.i

                // Use the device-wide received-bytes delta when both readings are available
                val responseSizeBytes = if ((initialRxBytes != -1L) && (endRxBytes != -1L))
                    ( endRxBytes - initialRxBytes)
                else
                    body.f()

                // Double-checked creation. Without the inner check, two threads could each create
                // an estimator.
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
                    if(requestBody.e(null, true)!= 0L)
                    {
                        requestBody.e(null, true)
                    }
                body.f()

                NetworkCore.getInstance().executors.callbackExecutor.execute(StatsUpdateTask())
            }


            return response


        }
        catch (ex: IOException)
        {

            // Only IOException is wrapped in ANError. Other exceptions propagate unchanged.
            throw ANError(ex)
        }
    }
}
