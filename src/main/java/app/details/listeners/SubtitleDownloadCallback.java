/*
 * Serves two unrelated callbacks, chosen by which constructor built the instance. Built with a
 * subtitle list and the player, it unpacks a downloaded archive into the player's external files
 * directory. Built with an episode id and a holder, it fetches that episode's comments again and
 * refills the holder presenter's comment adapter. Each constructor sets the other role's fields to
 * null, so an instance works only for the callback that matches its constructor.
 */
package app.details.listeners;

import android.os.Environment;
import android.util.Log;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.List;

import app.model.HomeContent;
import app.ui.listeners.SubtitleDownloadTask;
import comments.CommentAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import subtitles.SubtitleItem;

/**
 * The automatic subtitle's archive arrived: the first found subtitle's file in it becomes "1.srt" in
 * the player's files, where the reload that follows picks it up. R8 merged into this class the anime
 * episode's comments callback (the second constructor): a changed list is fetched again.
 */
public final class SubtitleDownloadCallback implements SubtitleDownloadTask.DownloadListener, CommentAdapter.CommentCallback {
    /**
     * subtitles and player serve the archive role; episodeId and holder serve the comments role.
     */
    public final List<SubtitleItem> subtitles;
    public final EasyPlexMainPlayer player;
    public final Integer episodeId;
    public final AnimeDetailsPresenter.CastSessionHandler holder;

    public SubtitleDownloadCallback(List<SubtitleItem> subtitles, EasyPlexMainPlayer player) {
        this.subtitles = subtitles;
        this.player = player;
        this.episodeId = null;
        this.holder = null;
    }

    public SubtitleDownloadCallback(Integer episodeId, AnimeDetailsPresenter.CastSessionHandler holder) {
        this.subtitles = null;
        this.player = null;
        this.episodeId = episodeId;
        this.holder = holder;
    }

    @Override
    public void onCommentsChanged() {
        AnimeDetailsPresenter presenter = holder.presenter;
        // The session token is read when the callback fires. The fetch runs on the io scheduler
        // and the result is handled on the main thread, where the adapter may be touched. Errors
        // are dropped, so the list on screen stays as it was.
        presenter.repository.api.getAllComments(episodeId, presenter.tokenManager.getSession().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CommentAdapter adapter = presenter.commentAdapter;
                    // The adapter's own context, sessions and repository are passed back in, so
                    // only the comment list changes; notifyDataSetChanged then redraws every row.
                    adapter.setComments(((HomeContent) response).getComments(), adapter.context, adapter.sessions, adapter.repository);
                    adapter.notifyDataSetChanged();
                }, error -> { });
    }

    @Override
    public void onFileDownloaded(File file) throws ZipException {
        // get(0) needs a non-empty list. The target directory uses the same getExternalFilesDir
        // expression that places "subs.zip", so the archive and "1.srt" sit side by side. A
        // ZipException reaches SubtitleDownloadTask, which logs it and skips its follow-up step.
        new ZipFile(file).extractFile(subtitles.get(0).getFileName(),
                String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        Log.d("TAG", "file unzip completed");
    }
}
