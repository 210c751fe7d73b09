/*
 * Receives an episode's comments response, fills the presenter's shared comment adapter, attaches
 * that adapter to the sheet's list, and updates the count and the empty view. The send button is
 * wired only after a list arrives, so a comment cannot be posted before a load succeeds. A post
 * sends the text with the episode id on the io scheduler. Back on the main thread, the returned
 * comment is appended and the count is refreshed. A failed load or post leaves the sheet as it
 * was.
 */
package app.details.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.HomeContent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An anime episode's comments sheet: the server's comments fill the list (or the empty view), and
 * the send button posts the typed comment, which joins the list.
 */
public final class CommentsLoadObserver implements Observer<Object> {
    /**
     * The row that opened the sheet. Its presenter supplies the context, session, repository and
     * the comment adapter that SubtitleDownloadCallback also refills.
     */
    public final AnimeDetailsPresenter.CastSessionHandler holder;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton postButton;
    public final EditText inputField;
    /**
     * Sent as a string with each post. String.valueOf turns a null id into the text "null".
     */
    public final Integer episodeId;

    public CommentsLoadObserver(AnimeDetailsPresenter.CastSessionHandler holder, RecyclerView recycler, LinearLayout emptyView,
            TextView countText, FloatingActionButton postButton, EditText inputField, Integer episodeId) {
        this.holder = holder;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countText = countText;
        this.postButton = postButton;
        this.inputField = inputField;
        this.episodeId = episodeId;
    }

    @Override
    public void onNext(@NonNull Object data) {
        AnimeDetailsPresenter presenter = holder.presenter;
        // The cast throws ClassCastException if the stream emits anything other than HomeContent.
        HomeContent response = (HomeContent) data;
        presenter.commentAdapter.setComments(response.getComments(), presenter.context, presenter.authManager, presenter.repository);
        // The adapter is attached after it is filled, so the list's first layout already has the
        // comments.
        recycler.setAdapter(presenter.commentAdapter);
        showCount();
        // Set again on every emission. setOnClickListener replaces the previous listener, so one
        // tap still posts once.
        postButton.setOnClickListener(view -> post());
    }

    private void showCount() {
        int count = holder.presenter.commentAdapter.getItemCount();
        // For example, zero comments shows the empty view and "0 Comments", and one comment hides
        // it and shows "1 Comments".
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        countText.setText(count + " Comments");
    }

    private void post() {
        AnimeDetailsPresenter presenter = holder.presenter;
        String message = inputField.getText().toString();
        // Only an empty string is refused. Text made only of spaces is still sent.
        if (message.isEmpty()) {
            Toast.makeText(presenter.context, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.repository.api.addComment(message, String.valueOf(episodeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> {
                    // The field is cleared only after the server accepts the comment, so a failed
                    // post keeps the typed text.
                    inputField.setText("");
                    presenter.commentAdapter.comments.add(comment);
                    // A full refresh follows the direct append to the adapter's list, and
                    // showCount then reads the new size.
                    presenter.commentAdapter.notifyDataSetChanged();
                    showCount();
                }, error -> { });
    }

    /**
     * Nothing is kept from the subscription, so the load cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
