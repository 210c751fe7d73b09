/*
 * kind 0 yields a new RepositoryHelper on each call; any other kind wraps owner, which must be a
 * Provider, in a PaymentConfigCallback.
 */
package app.di

import helpers.RepositoryHelper
import javax.inject.Provider
import dagger.internal.Factory
import suppliers.PaymentConfigCallback

class RepositoryProvider(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                return RepositoryHelper()
            }

            else -> {
                return provideRepository(owner as Provider<*>)
            }
        }
    }

    companion object {

        @JvmStatic
        fun provideRepository(paymentConfiguration: Provider<*>): PaymentConfigCallback {
            return PaymentConfigCallback(paymentConfiguration, 1)
        }
    }
}
