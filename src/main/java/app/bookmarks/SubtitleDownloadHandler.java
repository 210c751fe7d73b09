/*
 * Callback object whose meaning depends on which interface method is called, with source and extra
 * cast differently in each. accept logs a failed info fetch for a download id. When no fetch tasks
 * remain, it then tells every non-null fetch listener that fetching has finished. apply inserts
 * the bookmark held in extra through the SharedViewModel's bookmark DAO and returns the DAO's
 * result. onFileDownloaded handles a finished subtitle archive by choosing an extractor that
 * matches the subtitle's type.
 */
package app.bookmarks;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.player.AssArchiveConsumer;
import app.player.MediaSrtUnzipConsumer;
import app.player.MediaSubtitleObserver;
import app.player.VttArchiveConsumer;
import app.ui.listeners.SubtitleDownloadTask;
import net.lingala.zip4j.model.FileHeader;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import downloads.InfoFetcher;
import downloads.InfoFetcherListener;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.c2_2;
import io.sentry.h0_2;

import java.io.File;
import java.util.List;
import java.util.UUID;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.ZipFile;
import subtitles.Subtitle;

public final class SubtitleDownloadHandler implements Consumer, c2_2, Function, SubtitleDownloadTask.DownloadListener {
  /**
   * Cast according to the method: InfoFetcher in accept, SharedViewModel in apply,
   * MediaSubtitleObserver in onFileDownloaded.
   */
  public final Object source;
  /**
   * Cast according to the method: a UUID in accept, a BrowserBookmark in apply, a Subtitle in
   * onFileDownloaded.
   */
  public final Object extra;

  public SubtitleDownloadHandler(Object source, Object extra) {
    this.source = source;
    this.extra = extra;
  }

  @Override
  public void accept(Object error) {
    Throwable t = (Throwable) error;
    final InfoFetcher client = (InfoFetcher) source;
    final UUID id = (UUID) extra;
    Log.e("d", "Getting info " + id + " error: " + Log.getStackTraceString(t));
    // Listeners are notified only when no active tasks are left, so one failure among several
    // fetches does not end the batch early.
    if (client.activeTasks.isEmpty()) {
      for (final InfoFetcherListener listener : client.listeners) {
        if (null != listener) listener.onFinished();
      }
    }
  }

  @Override
  public Object apply(Object o) {
    Integer id = ((Integer) o);
    // The insert runs synchronously on whichever thread the stream calls apply on.
    return ((SharedViewModel) source).repository.database.bookmarkDao().add((BrowserBookmark) extra);
  }

  @Override
  public void onFileDownloaded(File file) throws ZipException {
    final MediaSubtitleObserver publisher = (MediaSubtitleObserver) source;
    com.google.android.exoplayer2.util.Log.d("TAG", "file download completed");
    ZipFile extractor = new ZipFile("subs.zip");
    FileHeader entry = extractor.getFileHeader(
            publisher.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip"
    );
    // If that header is found, the entry is removed and no subtitle is extracted.
    if (entry != null) {
      extractor.removeFile(entry);
    } else {
      final Subtitle subtitle = (Subtitle) extra;
      // The type is matched exactly and case-sensitively. "vtt", "ass" and "srt" each get their
      // own per-entry consumer over the archive's headers. A null, empty or other type only shows
      // the cannot-load toast.
      if (subtitle.getType() != null && !subtitle.getType().isEmpty() && subtitle.getType().equals("vtt")) {
        // Each branch opens the archive from the player's external files directory, so the
        // downloaded zip must be there under the name subs.zip.
        ZipFile extractor2 = new ZipFile(publisher.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        List<FileHeader> entries = extractor2.getFileHeaders();
        entries.forEach(new VttArchiveConsumer(publisher, file));
      } else if (subtitle.getType() != null && !subtitle.getType().isEmpty() && subtitle.getType().equals("ass")) {
        ZipFile extractor2 = new ZipFile(publisher.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        List<FileHeader> entries = extractor2.getFileHeaders();
        entries.forEach(new AssArchiveConsumer(publisher, file));
      } else if (subtitle.getType() != null && !subtitle.getType().isEmpty() && subtitle.getType().equals("srt")) {
        ZipFile extractor2 = new ZipFile(publisher.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        List<FileHeader> entries = extractor2.getFileHeaders();
        entries.forEach(new MediaSrtUnzipConsumer(publisher, file));
      } else {
        Toast.makeText(publisher.player, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
      }
    }
  }


  @Override
  public void d(h0_2 options) {
    final ActivityLifecycleIntegration source1 = (ActivityLifecycleIntegration) source;
    source1.getClass();
    final io.sentry.n0_2 logger = (io.sentry.n0_2) extra;
    options.p(new com.google.android.exoplayer2.analytics.b_2(logger, options));
  }
}
