/*
 * Shows a short toast with the History's cast value on long press.
 */
package app.dialogs2;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.History;

public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final MediaHomePresenter.MediaHomeListener holder;

    public final History history;

    public HistoryLongClickListener(final MediaHomePresenter.MediaHomeListener holder, final History history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // Concatenating with an empty string turns a null cast into the text null instead of
        // throwing.
        Toast.makeText(this.holder.presenter.context, "" + this.history.cast, Toast.LENGTH_SHORT).show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
