/*
 * Builds one of two objects chosen by kind. For 0 it builds an ApiService whose HTTP client adds
 * app headers, and for any other value a PaymentConfigSupplier wrapping owner as a Provider.
 */
package app.di

import app.network.ApiService
import app.network.AppHeadersInterceptor
import app.network.NetworkModule
import dagger.internal.Preconditions
import javax.inject.Provider
import dagger.internal.Factory
import okhttp3.OkHttpClient
import payments.PaymentConfigSupplier

class ApiServiceProvider2(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                // The interceptor goes on a builder taken from the shared client. The resulting
                // client is this ApiService's call factory, so its calls pass through
                // AppHeadersInterceptor.
                val clientBuilder = NetworkModule.okHttpClient.newBuilder()
                clientBuilder.addInterceptor(AppHeadersInterceptor())
                val client = clientBuilder.build()
                // The shared Retrofit instance is copied through newBuilder, keeping its other
                // settings while only its client is replaced.
                val restClient = NetworkModule.apiRetrofit
                val restBuilder = restClient.newBuilder()
                restBuilder.client(client)
                val apiService = restBuilder.build().create(ApiService::class.java)
                Preconditions.checkNotNull(apiService)
                return apiService
            }

            else -> {
                // owner must be a Provider here, or the cast throws ClassCastException.
                val paymentConfiguration = this.owner as Provider<*>
                return PaymentConfigSupplier(paymentConfiguration, 1)
            }
        }
    }
}
