package app.details.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the episode report when the user taps the "Report" button.
 * The message is read from the {@link EditText} and submitted through the
 * presenter's repository together with the report title; the
 * {@link ReportObserver} receives the result.
 */
public final class CommentSendClickListener2 implements View.OnClickListener {

    public final AnimeDetailsPresenter.CastSessionHandler holder;
    public final EditText input;
    /**
     * This field carries the report title string built by the menu listener, not a numeric id.
     */
    public final String episodeId;
    public final Dialog dialog;

    /**
     * @param holder    the {@link AnimeDetailsPresenter.CastSessionHandler}
     * @param input     the {@link EditText} containing the report message
     * @param episodeId the report title describing the episode
     * @param dialog    the report {@link Dialog}
     */
    public CommentSendClickListener2(AnimeDetailsPresenter.CastSessionHandler holder, EditText input, String episodeId, Dialog dialog) {
        this.holder = holder;
        this.input = input;
        this.episodeId = episodeId;
        this.dialog = dialog;
    }

    /**
     * Submits the report text to the server; the {@link ReportObserver}
     * handles the result.
     *
     * @param v the tapped report button
     */
    @Override
    public final void onClick(View v) {
        AnimeDetailsPresenter.CastSessionHandler holder = this.holder;

        this.input.getText();
        // Empty text is still sent. Only a null Editable skips the request.
        if (this.input.getText() != null) {
            AnimeDetailsPresenter mediaRepository = holder.presenter;
            // The report sends the settings user id, the title and the message. Work runs on io,
            // and ReportObserver receives the result on the main thread so it can touch the
            // dialog.
            mediaRepository.repository.api.sendEpisodeReport(mediaRepository.settingsManager.getSettings().id, this.episodeId, this.input.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportObserver(holder, this.dialog));
        }
    }
}
