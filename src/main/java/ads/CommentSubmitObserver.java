/*
 * Handles a comment that was posted successfully on the movie detail screen. For each emitted
 * Comment it hides the keyboard, shows a confirmation toast and clears the input. It then calls
 * the repository's postComment endpoint twice: once with the result thrown away through a
 * NoOpObserver, and once through the view model, whose success value is written into the
 * movieComments LiveData. Finally it observes that LiveData with a CommentsObserver that refreshes
 * the RecyclerView. Subscribe, error and complete events do nothing.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;

import app.ads.bridge.LogHelper;
import app.callbacks.CookieClearListener;
import app.callbacks.MultiListenerDelegate;
import app.comments.Comment;
import app.model.HomeContent;
import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class CommentSubmitObserver implements Observer {
    /**
     * The parent CommentsListObserver supplies the MovieDetailsActivity used for the toast, the
     * keyboard and the repository calls.
     */
    public final CommentsListObserver parent;

    public CommentSubmitObserver(CommentsListObserver parent, EditText commentInput, String mediaId, RecyclerView commentsList) {
        this.parent = parent;
        this.commentInput = commentInput;
        this.mediaId = mediaId;
        this.commentsList = commentsList;
    }
    public final EditText commentInput;
    public final String mediaId;
    public final RecyclerView commentsList;
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object o) {
        Comment comment = (Comment) o;
        MovieDetailsActivity a = parent.activity;
        int i = MovieDetailsActivity.REQUEST_CODE;
        // The keyboard is hidden only when some view has focus, because its window token is needed
        // for the call.
        View view = a.getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        MediaUtils.showToast(a.getApplicationContext(), a.getString(R.string.comment_sent));
        commentInput.setText(null);

        // Integer.parseInt throws NumberFormatException if mediaId is not a decimal integer, and
        // that happens before any request is made.
        a.repository.api.postComment(Integer.parseInt(mediaId), a.settings.getSettings().getApiKey())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoOpObserver());
        MovieDetailViewModel viewModel = a.movieDetailViewModel;
        int id = Integer.parseInt(mediaId);
        String token = viewModel.settings.getSettings().getApiKey();
        // LogHelper.buildResult wraps the io-scheduled call. CookieClearListener pushes each
        // success value into movieComments, and errors go to MultiListenerDelegate for the view
        // model.
        Observable single = LogHelper.buildResult(viewModel.repository.api.postComment(id, token).subscribeOn(Schedulers.io()));
        MutableLiveData<HomeContent> comments = viewModel.movieComments;
        CookieClearListener onSuccess = new CookieClearListener(comments);
        MultiListenerDelegate onError = new MultiListenerDelegate(viewModel);
        LambdaObserver consumer = new LambdaObserver<>(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        single.subscribe(consumer);
        // The consumer is added to the view model's disposables, so the subscription is tracked
        // with the model's other subscriptions.
        viewModel.disposables.add(consumer);
        // A CommentsObserver is registered with the activity as lifecycle owner on every onNext
        // call, so updates stop once the activity's lifecycle ends.
        a.movieDetailViewModel.movieComments.observe(a, new CommentsObserver(this, commentsList));


    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
