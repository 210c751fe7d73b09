/*
 * Returns the primary settings key for kind 0. For other kinds it returns a PaymentConfiguration,
 * read from the static field d or rebuilt from stored preferences.
 */
package app.di

import android.content.Context
import com.stripe.android.PaymentConfiguration
import javax.inject.Provider
import dagger.internal.Factory
import settings.SettingsKeys

class PaymentConfigurationProvider(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                return SettingsKeys.primaryKey()
            }

            else -> {
                val context = (owner as Provider<*>).get() as Context
                // When d is already set, preferences are not read; otherwise the configuration
                // built below is stored back in d so later calls reuse it.
                var configuration = PaymentConfiguration.d
                if (configuration == null) {
                    val preferences = PaymentConfiguration.b_2(context).a
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    // Without a stored publishable key there is nothing to build from, and the
                    // call throws IllegalStateException; the account id may be null.
                    if (publishableKey != null) {
                        configuration = PaymentConfiguration(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        configuration = null
                    }
                    if (configuration == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfiguration.d = configuration
                }
                return configuration
            }
        }
    }
}
