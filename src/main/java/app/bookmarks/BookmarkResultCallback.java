/*
 * Activity-result callback for the bookmarks activity. It turns the action of the returned intent
 * into a short Snackbar message on the activity's coordinator layout.
 */
package app.bookmarks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calmenix.makkitvseries.R;
import com.google.android.material.snackbar.Snackbar;

public final class BookmarkResultCallback implements ActivityResultCallback {
    public final BrowserBookmarksActivity owner;

    public BookmarkResultCallback(BrowserBookmarksActivity browserBookmarksActivity) {
        this.owner = browserBookmarksActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BrowserBookmarksActivity browserBookmarksActivity = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        browserBookmarksActivity.getClass();
        int i3 = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        // -1 is Activity.RESULT_OK. A canceled result, or a result with no intent or no action,
        // shows nothing.
        if (i3 == -1 && intent != null && intent.getAction() != null) {
            String str = null;
            String action = intent.getAction();
            action.getClass();
            // Any action not listed below leaves str null, so no Snackbar appears.
            switch (action) {
                case "result_action_apply_changes_failed":
                    str = browserBookmarksActivity.getString(R.string.browser_bookmark_change_failed);
                    break;
                case "result_action_delete_bookmark":
                    // Quantity 1 selects the singular form of the plural string.
                    str = browserBookmarksActivity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, 1);
                    break;
                case "result_action_delete_bookmark_failed":
                    str = browserBookmarksActivity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, 1);
                    break;
            }
            if (str != null) {
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(browserBookmarksActivity.binding.coordinatorLayout, str, -1).show();
            }
        }
    }
}
