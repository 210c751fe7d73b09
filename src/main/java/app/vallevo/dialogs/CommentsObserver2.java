package app.vallevo.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.HomeContent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The series screen's comments dialog: each load of the series' comments fills the list, its count
 * and empty view; the send button posts the typed comment, then loads the comments again.
 */
public final class CommentsObserver2 implements Observer<HomeContent> {
    public final ValleVoActivity activity;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton sendButton;
    public final EditText input;
    public final String mediaId;

    public CommentsObserver2(ValleVoActivity activity, RecyclerView recycler, LinearLayout emptyView, TextView countView,
            FloatingActionButton sendButton, EditText input, String mediaId) {
        this.activity = activity;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countView = countView;
        this.sendButton = sendButton;
        this.input = input;
        this.mediaId = mediaId;
    }

    @Override
    public void onChanged(HomeContent content) {
        // The activity's one adapter is refilled and attached again on every change, not built
        // anew.
        activity.adHelper.setComments(content.getComments(), activity, activity.adsConfig, activity.dataRepository);
        recycler.setAdapter(activity.adHelper);
        // The empty view follows the adapter's item count after setComments, while the count text
        // uses the raw comment list size.
        emptyView.setVisibility(activity.adHelper.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Example: 3 comments give "3 " followed by the comments_size string.
        countView.setText(content.getComments().size() + " " + activity.getString(R.string.comments_size));
        // Setting the listener on every change replaces the earlier one, so one click posts once
        // however many loads have happened.
        sendButton.setOnClickListener(v -> send());
    }

    private void send() {
        // Because of the trim, a field of only spaces counts as empty and gets the toast instead
        // of a request.
        String message = input.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(activity, R.string.type_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.dataRepository.api.addComment(message, mediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> {
                    input.setText("");
                    // mediaId is sent to the API as a string but must parse as an integer here, or
                    // parseInt throws NumberFormatException.
                    activity.serieViewModel.loadComments(Integer.parseInt(mediaId));
                }, error -> {
                    // As on the anime screen, a failed post keeps the typed text and says nothing.
                });
    }
}
