/*
 * Reacts to each result of the comment post: it hides the keyboard, shows the sent toast, clears
 * the input, reloads the comments for mediaId and registers a fresh ListRefreshObserver on the
 * comments LiveData. The static lastRefresh lets each post remove the previous refresh observer
 * first, so the list does not gain one extra observer per post. Being static, it is shared by
 * every instance.
 */
package app.vallevo.dialogs;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A comment posted on the series screen: the keyboard goes, the field is cleared and the series'
 * comments are loaded again into the list.
 */
public final class CommentPostObserver implements Observer<Object> {
    public final ValleVoActivity activity;
    public final EditText commentInput;
    public final String mediaId;
    public final RecyclerView recyclerView;
    // The list refresh the last post added, removed before the next post adds its own.
    private static WeakReference<ListRefreshObserver> lastRefresh;

    /**
     * Records the observer and hands it back, so registering and remembering happen in one
     * expression.
     */
    private static ListRefreshObserver track(ListRefreshObserver refresh) {
        lastRefresh = new WeakReference<>(refresh);
        return refresh;
    }

    public CommentPostObserver(ValleVoActivity activity, EditText commentInput, String mediaId, RecyclerView recyclerView) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.mediaId = mediaId;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object comment) {
        // With no focused view there is no keyboard to hide, so that step is skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        MediaUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        commentInput.setText(null);
        // mediaId must be decimal digits; otherwise parseInt throws NumberFormatException.
        activity.serieViewModel.loadComments(Integer.parseInt(mediaId));
        // A cleared weak reference yields null, and then nothing is removed.
        ListRefreshObserver previous = lastRefresh != null ? lastRefresh.get() : null;
        if (previous != null) {
            activity.serieViewModel.commentsLiveData.removeObserver(previous);
        }
        // With the activity as owner, LiveData drops the observer when the activity is destroyed.
        activity.serieViewModel.commentsLiveData.observe(activity, track(new ListRefreshObserver(this, recyclerView)));
    }

    /**
     * A failed post changes nothing: there is no toast, the text stays in the field and no reload
     * happens.
     */
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
