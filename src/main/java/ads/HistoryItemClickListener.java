/*
 * A click listener with two variants. Variant 0 shows a certification message on the detail screen
 * in a snackbar whose default look is stripped and replaced by an inflated layout. Any other
 * variant opens a full-size, bottom-anchored dialog asking whether to remove a stream from the
 * watching history. Its delete button gets a PayoutOrStreamClickListener for the holder and the
 * stream, and its cancel and close buttons get dismiss listeners.
 */
package ads;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.data.model.certifications.Certification;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.google.android.material.snackbar.Snackbar;

import app.core.ConversionUtils;
import app.ui.listeners.SimpleDismissListener;
import app.favourites.StreamAdapter;
import app.home.PayoutOrStreamClickListener;
import app.listeners.DialogDismissClickListener;
import app.ui.listeners.MediaUtils;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final Parcelable item;

    /**
     * Variant 0 expects a MovieDetailsActivity target and a Certification item; other variants
     * expect a StreamAdapter.StreamViewHolder and a Stream.
     */
    public HistoryItemClickListener(Object target, Parcelable item, int variant) {
        this.variant = variant;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Parcelable item = this.item;
        Object target = this.target;
        switch (variant) {
            case 0: {
                int i = MovieDetailsActivity.REQUEST_CODE;
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                String message = ((Certification) item).getMessage();
                ConstraintLayout root = activity.binding.root;
                MutableLiveData<String> liveMessage = MediaUtils.textLiveData;
                // The snackbar text is empty because the message is shown by the inflated layout.
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(root, "", 0);
                View snackView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                View barView = snackbar.getView();
                // Colour 0 makes the bar's background transparent, and the padding is zeroed so
                // the custom layout fills the bar.
                barView.setBackgroundColor(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) barView;
                layout.setPadding(0, 0, 0, 0);
                ((TextView) snackView.findViewById(R.id.meaning)).setText(message);
                // Adding the view at index 0 places it before the snackbar's own children.
                layout.addView(snackView, 0);
                snackbar.show();
                return;
            }
            default: {
                StreamAdapter.StreamViewHolder holder = (StreamAdapter.StreamViewHolder) target;
                StreamAdapter adapter = holder.adapter;
                Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                        R.layout.dialog_remove_movie_from_history, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                // Gravity 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT, so the dialog window fills
                // the screen and anchors to the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overviewView = (TextView) dialog.findViewById(R.id.text_overview_label);
                Stream stream = (Stream) item;
                titleView.setText(stream.getTitle());
                // The text is the confirmation string, a space, the title and the suffix string.
                // No space is added between the title and the suffix, so any spacing there must
                // come from the resource.
                overviewView.setText(adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " "
                        + stream.getTitle() + adapter.context.getString(R.string.from_your_history));
                dialog.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new PayoutOrStreamClickListener(holder, stream, dialog, 1));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 2));
                // The layout params are applied to the window after show(), when the window is on
                // screen.
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
        }
    }
}
