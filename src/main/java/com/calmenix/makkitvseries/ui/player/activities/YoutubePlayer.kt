/*
 * A full-screen activity that plays a YouTube video named by the "link" intent extra. The player
 * view is bound to the activity lifecycle, and only when the player reports ready is the video
 * cued at zero seconds, which loads it without starting playback.
 */
package com.calmenix.makkitvseries.ui.player.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calmenix.makkitvseries.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.ui.listeners.MediaUtils

class YoutubePlayer : AppCompatActivity() {
    var playerView: YouTubePlayerView? = null
    var youTubePlayer: YouTubePlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_example)
        playerView = findViewById(R.id.youtube_player_view)
        MediaUtils.hideSystemUi(this, true, 0)
        MediaUtils.applyFullScreen(this)
        val link = intent.getStringExtra("link")
        // Registering the view as a lifecycle observer lets it receive the activity's lifecycle
        // events.
        lifecycle.addObserver(playerView!!)
        playerView!!.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YoutubePlayer.youTubePlayer = youTubePlayer
                // The link extra must be present; if it is missing, this line throws inside
                // onReady, not in onCreate.
                youTubePlayer.cueVideo(link!!, 0f)
            }
        })

    }
}
