/*
 * Opens EmbedActivity under Robolectric with and without a "link" extra. With a link, the shadow
 * WebView's last loaded URL must be that link unchanged. Without one, the activity has to finish
 * during create alone, before it is started or resumed.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EmbedActivityTest {

    // Sources flagged "embed" play in the host's own page.
    @Test
    public void playsTheLinkItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmbedActivity.class)
                .putExtra("link", "https://host.example/embed/42");
        EmbedActivity activity = Robolectric.buildActivity(EmbedActivity.class, intent).setup().get();
        // The URL is loaded exactly as given, with nothing added to it.
        assertEquals("https://host.example/embed/42", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutALink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmbedActivity.class);
        // Only create() runs, so the finish decision has to be made in onCreate.
        ActivityController<EmbedActivity> controller = Robolectric.buildActivity(EmbedActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
    }
}
