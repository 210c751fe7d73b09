/*
 * Opens the actor page directly, with a Cast parsed from JSON passed under the "cast" extra. It
 * then lets the page load from the test server and checks the header texts and the filmography
 * list. The server starts once for the class, before the main screen is launched.
 */
package com.calmenix.makkitvseries.ui.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppLauncher;
import start.TestServer;

/** The actor's page that a cast row opens: details and filmography from the server. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theActorsPageShowsTheActorAndTheFilmography() throws Exception {
        AppLauncher.mainScreen();

        // As the cast rows of the details screens open it.
        Cast cast = new Gson().fromJson("{\"id\":6193,\"name\":\"Leo Lead\",\"character\":\"Cobb\"}", Cast.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class).putExtra("cast", cast);
        CastDetailsActivity page = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();
        // The page's requests answer on background threads, so idling for 1500 ms lets their
        // results reach the binding and the adapter before the assertions read them.
        AppLauncher.idleFor(1500);

        assertEquals("Leo Lead", page.binding.textMovieTitle.getText().toString());
        assertEquals("(Acting)", page.binding.actorType.getText().toString());
        assertEquals("1974-11-11", page.binding.birthday.getText().toString());
        assertEquals(1, page.mediaAdapter.getItemCount());
        // One filmography entry is expected, and its title must appear among the texts the list
        // shows.
        assertTrue(AppLauncher.texts(page.binding.recyclerViewCastMovieDetail).contains("Dream Heist"));
    }
}
