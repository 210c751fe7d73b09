/*
 * Runs DownloadThread synchronously against a local range server that serves 40,000 bytes. The
 * download's record and its single piece are stored in an in-memory Room database. Each test seeds
 * a record whose piece and partial file agree on how many bytes are done, then runs the thread. It
 * then reads the stored status, the piece progress, the range header the server received and the
 * file on disk.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.room.Room;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.AppDatabase;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao.DownloadDao;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.SettingsStore;
import download.DownloadTask;
import download.RangeServer;
import system.SystemFacades;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private AppDatabase db;
  private DownloadDao dao;
  private RangeServer server;
  private File dir;

  @Before
  public void setUp() throws Exception {
    // Main-thread queries are allowed because the thread's call() and the assertions both run on
    // the test thread.
    db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
    dao = db.downloadDao();
    server = new RangeServer(RangeServer.bytes(40_000));
    dir = new File(context.getCacheDir(), "dl");
    dir.mkdirs();
  }

  @After
  public void tearDown() {
    server.close();
    db.close();
  }

  /**
   * Stores a download of the whole body as one piece already doneBytes long. It writes exactly
   * that many leading bytes of the body to movie.mp4, so the file on disk matches the piece's
   * progress.
   */
  private DownloadInfo add(String checksum, long doneBytes) throws Exception {
    DownloadInfo info = new DownloadInfo(Uri.fromFile(dir), server.url(), "movie.mp4");
    info.totalBytes = server.body.length;
    info.checksum = checksum;
    DownloadPiece piece = new DownloadPiece(info.id, 0, info.totalBytes);
    piece.curBytes = doneBytes;
    dao.addInfo(info, Collections.singletonList(piece));
    try (FileOutputStream out = new FileOutputStream(new File(dir, "movie.mp4"))) {
      out.write(Arrays.copyOf(server.body, (int) doneBytes));
    }
    return info;
  }

  private DownloadTask run(DownloadInfo info) {
    return new DownloadThread(info.id, dao, new SettingsStore(context), SystemFacades.getSystemFacade(context),
        SystemFacades.getFileSystem(context)).call();
  }

  @Test
  public void downloadResumesFromThePartialFileAndPassesItsChecksum() throws Exception {
    String md5;
    try (java.io.BufferedInputStream in = new java.io.BufferedInputStream(new java.io.ByteArrayInputStream(server.body))) {
      // The expected MD5 is computed from the same bytes the server serves, so only a complete,
      // correctly joined file can pass the check.
      md5 = download.HttpUtils.computeDigest("MD5", in);
    }
    DownloadInfo info = add(md5, 15_000);

    DownloadTask task = run(info);

    assertEquals(DownloadTask.DownloadState.FINISHED, task.state);
    assertEquals(StatusCode.STATUS_SUCCESS, dao.getInfoByIdSync(info.id).statusCode);
    // With 15,000 of 40,000 bytes done, the single request asks for the rest: from offset 15000 up
    // to the last index, 40,000 - 1 = 39999.
    assertEquals(Collections.singletonList("bytes=15000-39999"), server.ranges);
    assertEquals(40_000, dao.getPiecesByIdSync(info.id).get(0).curBytes);
    assertArrayEquals(server.body, Files.readAllBytes(new File(dir, "movie.mp4").toPath()));
  }

  @Test
  public void wrongChecksumFailsTheDownload() throws Exception {
    // Nothing is written beforehand, so the whole body is fetched before the checksum is compared.
    DownloadInfo info = add("00000000000000000000000000000000", 0);

    run(info);

    assertEquals(StatusCode.STATUS_CHECKSUM_ERROR, dao.getInfoByIdSync(info.id).statusCode);
  }
}
