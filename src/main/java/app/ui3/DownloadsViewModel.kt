/*
 * Holds the application's DownloadEngine instance, so every tab of the downloads screen reaches
 * the same engine.
 */
package app.ui3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import engine.DownloadEngine

/**
 * The download engine, shared by the tabs of the downloads screen.
 */
class DownloadsViewModel(application: Application) : AndroidViewModel(application) {
	@JvmField
	val engine: DownloadEngine = DownloadEngine.getInstance(application)
}
