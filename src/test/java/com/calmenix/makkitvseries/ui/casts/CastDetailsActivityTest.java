package com.calmenix.makkitvseries.ui.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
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
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("language", "en").commit();
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        assertTrue(launcher.next(20000) instanceof BaseActivity);

        // As the cast rows of the details screens open it.
        Cast cast = new Gson().fromJson("{\"id\":6193,\"name\":\"Leo Lead\",\"character\":\"Cobb\"}", Cast.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class).putExtra("cast", cast);
        CastDetailsActivity page = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();
        AppLauncher.idleFor(1500);

        assertEquals("Leo Lead", page.binding.textMovieTitle.getText().toString());
        assertEquals("(Acting)", page.binding.actorType.getText().toString());
        assertEquals("1974-11-11", page.binding.birthday.getText().toString());
        assertEquals(1, page.mediaAdapter.getItemCount());
        assertTrue(AppLauncher.texts(page.binding.recyclerViewCastMovieDetail).contains("Dream Heist"));
    }
}
