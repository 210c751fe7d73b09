/*
 * Keeps one SettingsRepository. parent, outer, holder and owner all point back to this same
 * instance, and userAgent points to the same repository, so Java callers reach it under whichever
 * name they use.
 */
package app.ui3

import settings.SettingsRepository

/**
 * A downloaded file's outside-player choice (VLC, Web Video Caster), as its click listeners hold it;
 * they reach the settings, which give the player's User-Agent header, through the names below.
 * Nothing builds one yet.
 */
class VideoPlayerLauncher(@JvmField val settingsRepository: SettingsRepository) {
	@JvmField val parent: VideoPlayerLauncher = this
	@JvmField val outer: VideoPlayerLauncher = this
	@JvmField val holder: VideoPlayerLauncher = this
	@JvmField val owner: VideoPlayerLauncher = this
	@JvmField val userAgent: SettingsRepository = settingsRepository
}
