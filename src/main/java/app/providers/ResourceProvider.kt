/*
 * Dagger factory that, by id, yields a Context's Resources or a one-item list of LiveModeState
 * from a provided Boolean function.
 */
package app.providers

import android.content.Context
import com.stripe.android.customersheet.CustomerSheetViewState
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions

class ResourceProvider(val provider: Provider<*>, val id: Int) : Factory<Any?> {

    // id selects which binding this factory produces
    override fun get(): Any {
        return when (id) {
            0 -> ((provider.get()) as Context).resources.also { Preconditions.checkNotNull(it) }
            else -> {
                // Every id but 0 lands here, so provider must then yield a Function0<Boolean>.
                listOf(CustomerSheetViewState.LiveModeState(((provider.get()) as Function0<Boolean>).invoke())).also { Preconditions.checkNotNull(it) }
            }
        }
    }
}
