/*
 * One class serves three callback roles, with kind, target and payload read differently by each.
 * run performs a database or queue action chosen by kind, onFileDownloaded unpacks a downloaded
 * subtitle archive by extension, and a acts when its argument is target. The caller must give
 * target and payload the types the called method casts them to, or a ClassCastException follows.
 */
package app.listeners;

import android.os.Environment;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.ui.notifications.NotificationHandlerService;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.exoplayer2.util.Log;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import io.reactivex.rxjava3.functions.Action;
import app.favourites.SeriesAdapter;
import timber.log.Timber;
import app.notifications.PendingNotification;
import repositories.CommentRepository;
import app.ui.listeners.SubtitleDownloadTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public final class SubtitleDownloadHandler implements SubtitleDownloadTask.DownloadListener, Action, io.sentry.b2_2.c_2
{
    /**
     * Read only by run.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public SubtitleDownloadHandler(final int n, final Object o, final Object o2) {
        this.kind = n;
        this.target = o;
        this.payload = o2;
    }

    /**
     * Calls g on payload only when the argument is the same instance as target, compared with ==,
     * not equals.
     */
    @Override
    public void a(final io.sentry.n0_2 current) {
        final io.sentry.z3_2 expected = (io.sentry.z3_2) this.target;

        if (current == expected) {
            ((io.sentry.h0_2) this.payload).g();
        }
    }

    /**
     * target must be a SubtitleManager.SubtitleCallback and payload a String extension. Only exact
     * lower-case "vtt", "ass" and "srt" are unpacked, each header going to its own consumer with
     * the downloaded file; "VTT", null or an empty string show the cannot_load_subs toast.
     */
    @Override
    public void onFileDownloaded(final File file) throws ZipException {
        final SubtitleManager.SubtitleCallback subtitleCallback = (SubtitleManager.SubtitleCallback) this.target;

        Log.d("TAG", "file download completed");
        final ZipFile archiveExtractor = new ZipFile("subs.zip");
        final SubtitleManager manager = subtitleCallback.manager;
        final FileHeader entry = archiveExtractor.getFileHeader(manager.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // If an entry is found it is removed and the extension branches are skipped.
        if (entry != null) {
            archiveExtractor.removeFile(entry);
        } else {
            final String fileExtension = (String) this.payload;
            if (fileExtension != null && !fileExtension.isEmpty() && fileExtension.equals("vtt")) {
                new ZipFile(manager.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                        .getFileHeaders().forEach(new SubtitleUnzipConsumer(subtitleCallback, file));
            } else if (fileExtension != null && !fileExtension.isEmpty() && fileExtension.equals("ass")) {
                new ZipFile(manager.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                        .getFileHeaders().forEach(new AssUnzipConsumer(subtitleCallback, file));
            } else if (fileExtension != null && !fileExtension.isEmpty() && fileExtension.equals("srt")) {
                new ZipFile(manager.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                        .getFileHeaders().forEach(new SrtUnzipConsumer(subtitleCallback, file));
            }
            else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(manager.context, R.string.cannot_load_subs, 0).show();
            }
        }
    }

    @Override
    public void run() {
        // Dispatch on kind. 1 removes a Stream, 3 adds a Series, and every other value, 2
        // included, enqueues a PendingNotification. payload must be of the type that branch casts
        // to.
        final Object a = this.payload;
        Object o2 = this.target;
        switch (this.kind) {
            case 1: {
                // For kind 1 target must be a StreamingDetailViewModel; the stream is deleted
                // through its repository's streamDao after its title is logged.
                final CommentRepository repository = ((StreamingDetailViewModel) o2).repository;
                final Stream stream = (Stream) a;
                Object[] args = {stream.getTitle()};
                Timber.d("Removing %s to database", args);
                repository.streamDao.delete(stream);
                return;
            }
            case 3: {
                ((SeriesAdapter.SeriesViewHolder)o2).adapter.repository.saveSeries((Series)a);
                return;
            }
            default: {
                ((NotificationHandlerService)o2).helper.queue.enqueue((PendingNotification)a);
                return;
            }
        }
    }
}
