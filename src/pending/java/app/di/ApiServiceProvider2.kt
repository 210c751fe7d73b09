package app.di

import api.ApiService
import app.filters.NullChecks
import http.HttpClient
import javax.inject.Provider
import dagger.internal.Factory
import network.ApiClients
import network.HeaderInterceptor
import payments.PaymentConfigSupplier
import rest.RestClient

class ApiServiceProvider2(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                // The interceptor goes on a builder taken from the shared client. The resulting
                // client is this ApiService's call factory, so its calls pass through
                // HeaderInterceptor.
                val clientBuilder = ApiClients.httpClient.newBuilder()
                clientBuilder.addInterceptor(HeaderInterceptor())
                val client = HttpClient(clientBuilder)
                val restClient = ApiClients.restClient
                val restBuilder = RestClient.Builder(restClient)
                restBuilder.callFactory = client
                val apiService = restBuilder.build().create(ApiService::class.java)
                NullChecks.checkNotNull(apiService)
                return apiService
            }

            else -> {
                // owner must be a Provider. It is handed to the supplier without being resolved.
                val paymentConfiguration = this.owner as Provider<*>
                return PaymentConfigSupplier(paymentConfiguration, 1)
            }
        }
    }
}
