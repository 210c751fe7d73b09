/*
 * Copies the text carried in an intent's EXTRA_TEXT to the clipboard as plain text, labelled with
 * the intent's MIME type, and confirms with a toast. The activity finishes inside onCreate whether
 * or not any text was present.
 */
package app.dialogs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;

public final class ClipboardCopyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            CharSequence extra = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            var mimeType = intent.getType();
            var clip = ClipData.newPlainText(mimeType, extra);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
        finish();
        // Passing 0 for both animations suppresses the closing transition.
        overridePendingTransition(0, 0);
    }
}
