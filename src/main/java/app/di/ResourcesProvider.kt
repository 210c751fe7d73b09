/*
 * Returns a new EmptyVastListener for kind 0. For other kinds, owner is read as a Provider of the
 * Application, and that Application's Resources are returned.
 */
package app.di

import android.app.Application
import android.content.res.Resources
import dagger.internal.Preconditions
import javax.inject.Provider
import dagger.internal.Factory

class ResourcesProvider(@JvmField val appModule: Any, @JvmField val kind: Int) : Factory<Any?>
{
    override fun get(): Any?
    {
        when(kind)
        {
            0 ->
            {
                return EmptyVastListener()
            }
            else -> return provideResources((appModule as Provider<*>).get() as Application)
        }

    }

    companion object {

        @JvmStatic
        fun provideResources(application: Application): Resources {
            val resources = application.getResources()
            // Throws NullPointerException instead of returning null Resources.
            Preconditions.checkNotNull(resources)
            return resources
        }
    }


}
