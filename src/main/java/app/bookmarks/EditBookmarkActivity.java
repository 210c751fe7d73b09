/*
 * Hosts the bookmark edit dialog in a translucent activity with no layout of its own, and turns
 * the dialog's answer into this activity's result. onCreate shows the dialog, and the dialog
 * reports back through launchIntent, which sets the result and closes the activity.
 */
package app.bookmarks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import app.dialogs.IntentResultCallback;

/**
 * Edits the bookmark of the "bookmark" extra in its dialog, and hands the dialog's result back to the
 * bookmarks list.
 */
public class EditBookmarkActivity extends AppCompatActivity implements IntentResultCallback {
    private static final String TAG_DIALOG = "edit_bookmark_dialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the translucent window style is in place
        // when the window is created.
        setTheme(R.style.AppTheme_Translucent_Dark);
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a rotation or a restore, the fragment manager brings back the dialog under this
        // tag, so a new dialog is shown only on a first start.
        if (fragmentManager.findFragmentByTag(TAG_DIALOG) == null) {
            BrowserBookmark bookmark = getIntent().getParcelableExtra("bookmark");
            BookmarkEditDialog.newInstance(bookmark).show(fragmentManager, TAG_DIALOG);
        }
    }

    @Override
    public void launchIntent(Intent result, ResultCode resultCode) {
        // ResultCode.OK becomes RESULT_OK and every other code becomes RESULT_CANCELED; the intent
        // goes back as result data in both cases.
        setResult(resultCode == ResultCode.OK ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
