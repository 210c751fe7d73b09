/*
 * A single click listener serves two screens, and the constructor picks which through the variant
 * field. Variant 0, on the movie detail screen, opens the stream dialog for the media and hides
 * the surrounding dialog. Variant 1, on the ValleVo screen, posts the typed comment for a playlist
 * and passes the result to a CommentPostObserver that refreshes the list, or shows a toast when
 * the field is empty. The generic fields hold different types for each variant and are cast back
 * in onClick.
 */
package ads;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import repositories.CommentRepository;
import app.vallevo.dialogs.CommentPostObserver;
import settings.SettingsRepository;
import app.sources.MediaSourceItem;
import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Set to 0 or 1 by the two constructors; onClick's default branch handles any value other than
     * 0.
     */
    public final int variant;
    /**
     * Holds the Media in variant 0 and the comment EditText in variant 1.
     */
    public final Object data;
    /**
     * Holds the Dialog in variant 0 and the comments RecyclerView in variant 1; both implement
     * KeyEvent.Callback, which is why that type can hold either one.
     */
    public final KeyEvent.Callback view;
    public final AppCompatActivity activity;
    /**
     * The media id in variant 0 and the playlist id in variant 1.
     */
    public final String movieId;


    public CommentClickListener(Dialog dialog, Media media, MovieDetailsActivity movieDetailsActivity, String mediaId, MediaSourceItem mediaSourceItem) {
        this.variant = 0;
        this.activity = movieDetailsActivity;
        this.movieId = mediaId;
        this.data = media;
        this.view = dialog;
    }

    public CommentClickListener(ValleVoActivity valleVoActivity, EditText commentInput, String playlistId, RecyclerView commentsList) {
        this.variant = 1;
        this.activity = valleVoActivity;
        this.data = commentInput;
        this.movieId = playlistId;
        this.view = commentsList;
    }

    @Override
    public void onClick(View v) {

        switch (this.variant) {
            case 0:
                MovieDetailsActivity a = (MovieDetailsActivity) activity;
                SettingsRepository settings = a.settings;
                // The stream dialog is opened before the current dialog is hidden, so the user
                // moves straight from one dialog to the next.
                MediaUtils.showStreamDialog(a, movieId, (Media) data);
                ((Dialog) view).hide();
                break;
            default:
                int NO_FLAGS = ValleVoActivity.NO_FLAGS;
                ValleVoActivity a2 = (ValleVoActivity) activity;
                a2.getClass();

                EditText commentInput = (EditText) data;
                // TextUtils.isEmpty only rejects empty text, so input made of whitespace alone is
                // still sent.
                if (!TextUtils.isEmpty(commentInput.getText().toString())) {
                    CommentRepository repository = a2.dataRepository;
                    // The request runs on a new thread, and results come back on the main thread
                    // because the observer updates the input field and the list.
                    repository.api.addComment(commentInput.getText().toString(),movieId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommentPostObserver(a2, commentInput,movieId, (RecyclerView) view));

                } else {
                    MediaUtils.showToast(a2.getApplicationContext(), a2.getString(R.string.type_comment));
                }

        }


    }
}
