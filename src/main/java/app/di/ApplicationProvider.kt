/*
 * Supplies one of three objects picked by kind, each drawing on contextProvider: a new
 * DevicesAdapter for 0, an AuthSession wired to the private "Preferences" file for 1, and the
 * Application itself otherwise.
 */
package app.di

import android.app.Application
import android.content.Context
import dagger.internal.Preconditions
import com.calmenix.makkitvseries.ui.devices.DevicesAdapter
import javax.inject.Provider
import dagger.internal.Factory
import repositories.CommentRepository
import prefs.AuthSession
class ApplicationProvider(
    @JvmField val owner: Any,
    @JvmField val contextProvider: Provider<*>,
    @JvmField val kind: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                val commentRepository = this.contextProvider.get() as CommentRepository
                return DevicesAdapter()
            }

            1 -> {
                val context: Context = this.contextProvider.get() as Application
                // Mode 0 is private mode; both calls name the same file, so the editor writes to
                // the preferences the session reads.
                val sharedPreferences = context.getSharedPreferences("Preferences", 0)
                val editor = context.getSharedPreferences("Preferences", 0).edit()
                val sessionManager = AuthSession(0)
                sessionManager.preferences = sharedPreferences
                sessionManager.editor = editor
                return sessionManager
            }

            else -> {
                val application = this.contextProvider.get() as Application
                // Dagger's checkNotNull throws NullPointerException if the provider yields null.
                Preconditions.checkNotNull(application)
                return application
            }
        }
    }

}
