/*
 * Checks that MediaUtils.playTrailer starts the YoutubePlayer activity and passes it the video id
 * under the "link" extra, whether it is given a full watch URL or the id alone. The started
 * intents are read back in order from the activity's shadow.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calmenix.makkitvseries.ui.player.activities.YoutubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrailerOpenerTest {

    // The trailer button hands the YouTube player the video id, whether the title holds a watch
    // link or the bare id.
    @Test
    public void aTrailerPlaysInTheYouTubePlayerByItsVideoId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // From the watch URL, only the value of its v parameter must reach the player.
        MediaUtils.playTrailer(activity, "https://www.youtube.com/watch?v=nS1gnaLtr01", "Night Signal", "movie", null, null);
        Intent watchLink = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayer.class.getName(), watchLink.getComponent().getClassName());
        assertEquals("nS1gnaLtr01", watchLink.getStringExtra("link"));
        // A bare id must go through unchanged.
        MediaUtils.playTrailer(activity, "vAult7tr01", "Vault Seven", "movie", null, null);
        assertEquals("vAult7tr01", shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
    }
}
