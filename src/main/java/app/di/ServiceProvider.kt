/*
 * Selects by kind among three results, each read from contextProvider. It returns a CastAdapter
 * over the app's preferences for 0, and the private "Preferences" file for 1. Any other value
 * yields a payment authenticator loaded by reflection, with a fallback.
 */
package app.di

import android.app.Application
import android.content.Context
import dagger.internal.Preconditions
import app.ui.adapters.CastAdapter
import com.stripe.android.payments.core.authentication.PaymentAuthenticator as IntentAuthenticator
import com.stripe.android.payments.core.authentication.UnsupportedAuthenticator
import javax.inject.Provider
import dagger.internal.Factory

class ServiceProvider(
    @JvmField val owner: Any,
    @JvmField val contextProvider: Provider<*>,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                val application = contextProvider.get() as Application
                val sessionStore = AppModule.createPreferences(application)
                val applicationContext = application.getApplicationContext()
                return CastAdapter(sessionStore, applicationContext)
            }

            1 -> {
                val context: Context = contextProvider.get() as Application
                val sharedPreferences = context.getSharedPreferences("Preferences", 0)
                Preconditions.checkNotNull(sharedPreferences)
                return sharedPreferences
            }

            else -> {
                // The fallback is fetched before the reflective attempt, so contextProvider is
                // queried on every call even when loading succeeds.
                val unsupportedAuthenticator = contextProvider.get() as UnsupportedAuthenticator
                // Falls back to the unsupported authenticator when the WeChat Pay class cannot be created
                val authenticator = runCatching {
                    // runCatching catches any Throwable, so a missing class, a missing no-arg
                    // constructor or a failed cast to IntentAuthenticator all lead to the
                    // fallback.
                    Class.forName("com.stripe.android.payments.wechatpay.WeChatPayAuthenticator")
                        .getConstructor().newInstance() as IntentAuthenticator<*>
                }.getOrDefault(unsupportedAuthenticator)
                Preconditions.checkNotNull(authenticator)
                return authenticator
            }
        }
    }
}
