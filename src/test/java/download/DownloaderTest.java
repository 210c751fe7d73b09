package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import downloader.DownloadBuilder;
import downloader.DownloadListener;
import downloader.Downloader;
import httpclient.DownloadClient;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

  @Test
  public void updateDownloadResumesAfterThePartialFileAndLandsWhole() throws Exception {
    try (RangeServer server = new RangeServer(RangeServer.bytes(50_000))) {
      File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(Arrays.copyOf(server.body, 20_000));
      }
      DownloadBuilder builder = Downloader.with(RuntimeEnvironment.getApplication());
      builder.into(file);
      builder.config.resumable = true;
      builder.config.client = new DownloadClient();
      builder.config.url = server.url();
      Uri[] done = new Uri[1];
      long[] lastProgress = new long[2];
      builder.start(new DownloadListener() {
        @Override
        public void onProgress(String url, long progress, long size, long elapsedMs) {
          lastProgress[0] = progress;
          lastProgress[1] = size;
        }

        @Override
        public void onDownloaded(Uri uri) {
          done[0] = uri;
        }
      });
      long deadline = System.currentTimeMillis() + 10_000;
      while (done[0] == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      assertNotNull(done[0]);
      assertEquals(file.getPath(), done[0].getPath());
      assertEquals("bytes=20000-", server.ranges.get(0));
      assertEquals(50_000, lastProgress[0]);
      assertEquals(50_000, lastProgress[1]);
      assertArrayEquals(server.body, Files.readAllBytes(file.toPath()));
    }
  }
}
