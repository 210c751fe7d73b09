/*
 * Chooses by kind: 0 returns the seen-items DAO of the database from contextProvider, and any
 * other value passes a Context from the same provider to InstantApps.a.
 */
package app.di

import android.content.Context
import dagger.internal.Preconditions
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase
import com.google.android.instantapps.InstantApps
import javax.inject.Provider
import dagger.internal.Factory

class DatabaseOrInstantAppsProvider(
    @JvmField val owner: Any,
    @JvmField val contextProvider: Provider<*>,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                val database = this.contextProvider.get() as EasyPlexDatabase
                val seenDao = database.getSeenDao()
                // Throws NullPointerException rather than returning a null DAO.
                Preconditions.checkNotNull(seenDao)
                return seenDao
            }

            else -> {
                val context = this.contextProvider.get() as Context
                return InstantApps.a(context)
            }
        }
    }
}
