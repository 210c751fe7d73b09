/*
 * Checks MediaClickHandler by feeding it raw response text or a network failure and recording what
 * it reports through a CastHelper.CastCallback. Each test gets a fresh instance, so the fields
 * start empty and hold only what that handler call produced: a list of versions with the choice
 * flag, or the error flag.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.error.ANError;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;

import app.bundles.CastHelper;
import app.version.Version;

public class MediaClickHandlerTest {

    private ArrayList<Version> versions;
    private boolean pick;
    private boolean failed;

    private final CastHelper.CastCallback callback = new CastHelper.CastCallback() {
        @Override
        public void onResult(ArrayList<Version> result, boolean multiple) {
            versions = result;
            pick = multiple;
        }

        @Override
        public void onError() {
            failed = true;
        }
    };

    // A Vimeo link plays one of the files its player config lists, which the user picks by quality.
    @Test
    public void aPlayerConfigGivesItsFilesByQuality() {
        new MediaClickHandler(callback).onResponse("{\"request\":{\"files\":{\"progressive\":["
                + "{\"quality\":\"360p\",\"url\":\"https://cdn.example/v/360.mp4\"},"
                + "{\"quality\":\"720p\",\"url\":\"https://cdn.example/v/720.mp4\"}]}}}");
        assertEquals(2, versions.size());
        // Entries keep the order of the config's progressive array, so index 1 is the 720p file;
        // its quality lands in value and its URL in label.
        assertEquals("720p", versions.get(1).value);
        assertEquals("https://cdn.example/v/720.mp4", versions.get(1).label);
        assertTrue(pick);
    }

    @Test
    public void aConfigWithoutFilesOrNoAnswerIsAnError() {
        new MediaClickHandler(callback).onResponse("{\"request\":{\"files\":{}}}");
        assertTrue(failed);
        // Still null shows that onResult was never called for an empty files object.
        assertNull(versions);
        // Cleared so that the next assertion shows onFailure alone sets the flag again.
        failed = false;
        new MediaClickHandler(callback).onFailure(new ANError(new IOException("offline")));
        assertTrue(failed);
    }
}
