/*
 * Starts ClipboardCopyActivity with a plain-text ACTION_SEND intent, then checks the clipboard,
 * the latest toast and that the activity is finishing.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "Copy to clipboard" as a share target: the shared text lands on the clipboard and the screen
 * closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCopyActivityTest {

    @Test
    public void sharedTextIsCopied() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "http://example.invalid/movie.mp4");
        // Only create runs, so the copy, the toast and the finish must all happen in onCreate.
        ClipboardCopyActivity activity = Robolectric.buildActivity(ClipboardCopyActivity.class, share).create().get();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shared text must be the first item of the primary clip.
        assertEquals("http://example.invalid/movie.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The expected toast comes from the string resource, so the test does not depend on the
        // language.
        assertEquals(activity.getString(com.calmenix.makkitvseries.R.string.text_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
