/*
 * Two constructors fix kind, and kind decides what get() returns: kind 0 reports a flag from the
 * "Preferences" file, and kind 1 builds a ReturnUrlAuthenticator. All three fields are set once at
 * construction.
 */
package app.di

import android.app.Application
import android.content.Context
import com.stripe.android.payments.core.authentication.ReturnUrlAuthenticator
import javax.inject.Provider
import dagger.internal.DelegateFactory as DelegateProvider
import dagger.internal.Factory
import dagger.internal.InstanceFactory as InstanceProvider
import dagger.internal.DoubleCheck as Lazies
import com.stripe.android.payments.DefaultReturnUrl
import settings.SettingsKeys

class PreferenceFlagProvider : Factory<Any?>
{
    @JvmField
    val kind: Int
    @JvmField
    val owner: Any
    @JvmField
    val registryProvider: Provider<*>

    /**
     * Used for the preference flag; provider must yield an Application.
     */
    constructor(owner: AppModule, provider: Provider<*>) {
        this.kind = 0
        this.owner = owner
        this.registryProvider = provider
    }

    /**
     * Used for the authenticator; owner must yield a DefaultReturnUrl.
     */
    constructor(provider: DelegateProvider<*>, owner: InstanceProvider<*>) {
        this.kind = 1
        this.registryProvider = provider
        this.owner = owner
    }

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                // If the key is missing, getString falls back to the string "true", since the
                // placeholder key equals itself, and that string is then compared with the
                // placeholder key.
                val context: Context = this.registryProvider.get() as Application
                // True when the stored value differs from the placeholder key
                return !context.getSharedPreferences("Preferences", 0)
                    .getString(SettingsKeys.primaryKey(), AppModule.getPlaceholderKey().equals(AppModule.getPlaceholderKey()).toString())!!
                    .equals(AppModule.getPlaceholderKey())
            }
            else -> {
                // DoubleCheck.lazy defers the registry lookup until the authenticator first reads
                // it and then caches it, so the delegate factory may be wired after this object is
                // built.
                val lazyRegistry = Lazies.lazy(this.registryProvider)
                val defaultReturnUrl = (this.owner as Provider<*>).get() as DefaultReturnUrl
                return ReturnUrlAuthenticator(lazyRegistry, defaultReturnUrl)
            }
        }
    }

}
