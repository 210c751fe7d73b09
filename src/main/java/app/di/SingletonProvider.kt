/*
 * Returns a new SplashController for kind 0. For other kinds it returns one shared ResourceHelper,
 * built from the Resources that owner provides.
 */
package app.di

import android.content.res.Resources
import app.splash.SplashController
import javax.inject.Provider
import dagger.internal.Factory
import res.ResourceHelper

class SingletonProvider(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                return SplashController()
            }

            else -> {
                return getInstance((owner as Provider<*>).get() as Resources)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(resources: Resources): ResourceHelper {
            val lock = ResourceHelper.lock
            // Args is built on every call but used only by the call that creates the instance;
            // e.g. a first call with resources A creates the helper, and a later call with
            // resources B still gets the helper built from A.
            val args = ResourceHelper.Args(resources)
            var instance = ResourceHelper.instance
            // Double-checked lazy creation of the shared instance
            if (instance == null) {
                synchronized(lock)
                {
                    instance = ResourceHelper.instance
                    if (instance == null) {
                        instance = ResourceHelper(args)
                        ResourceHelper.instance = instance
                    }
                }
            }
            return instance!!
        }
    }
}
