/*
 * LiveData observer that casts each emitted value to Resume and passes it, with the stored
 * History, to ValleVoActivity.updateResumeProgress.
 */
package app.vallevo.dialogs;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

public final class ResumeObserver implements Observer {

    public final ValleVoActivity activity;
    public final History history;

    public ResumeObserver(ValleVoActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public final void onChanged(final Object obj) {
        // The cast assumes the observed source emits Resume values; any other type throws
        // ClassCastException.
        final Resume resume = (Resume)obj;
        final ValleVoActivity activity = this.activity;
        activity.updateResumeProgress(this.history, resume);
    }
}
