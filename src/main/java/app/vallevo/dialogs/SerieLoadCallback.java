package app.vallevo.dialogs;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import comments.CommentAdapter;

/**
 * The series screen's comments dialog: a change in the list (a comment deleted) loads the series'
 * comments again, and the dialog's observer shows them.
 */
public final class SerieLoadCallback implements CommentAdapter.CommentCallback {
    public final ValleVoActivity activity;
    public final String mediaId;

    public SerieLoadCallback(ValleVoActivity activity, String mediaId) {
        this.activity = activity;
        this.mediaId = mediaId;
    }

    @Override
    public void onCommentsChanged() {
        // mediaId must parse as an integer, or NumberFormatException is thrown inside the
        // callback.
        activity.serieViewModel.loadComments(Integer.parseInt(mediaId));
    }
}
