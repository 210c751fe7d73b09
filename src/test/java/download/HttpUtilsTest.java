package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HttpUtilsTest {

  private static BufferedInputStream stream(String text) {
    return new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  public void digestOfADownloadIsLowercaseHexWithEveryBytePadded() {
    // MD5("abc") starts with 0x90 0x01: the second byte needs its leading zero.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", HttpUtils.computeDigest("MD5", stream("abc")));
    assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
        HttpUtils.computeDigest("SHA-256", stream("abc")));
  }

  @Test
  public void digestWithAnUnknownAlgorithmIsNull() {
    assertNull(HttpUtils.computeDigest("NO-SUCH-DIGEST", stream("abc")));
  }

  @Test
  public void redirectsAndInformationalCodesAreNotCompleted() {
    assertTrue(HttpUtils.isCompleted(200));
    assertTrue(HttpUtils.isCompleted(404));
    assertFalse(HttpUtils.isCompleted(302));
    assertFalse(HttpUtils.isCompleted(100));
  }
}
