/*
 * Static helpers that sort integer HTTP status codes into groups and hash a stream into a
 * lowercase hex string; they keep no state and can be called in any order.
 */
package download;

import java.io.BufferedInputStream;
import java.security.MessageDigest;

public final class HttpUtils {
  public static boolean isCompleted(int code) {
    // Success and error codes both count as completed, so 200 and 404 give true while 302 or 100
    // give false.
    return code >= 200 && code < 300 || code >= 400 && code < 600;
  }

  public static boolean isError(int code) {
    return code >= 400 && code < 600;
  }

  public static boolean isSpecialStatus(int code) {
    return code == 197 || code == 198;
  }

  // Returns the lowercase hex digest of the stream, or null if hashing or reading fails.
  public static String computeDigest(String algorithm, BufferedInputStream in) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance(algorithm);
      byte[] BUFFER = new byte[1024];
      int read;
      // Reads until read returns -1 and feeds only the bytes actually read into the digest; the
      // stream is left open.
      while ((read = in.read(BUFFER, 0, 1024)) > -1) {
        digest.update(BUFFER, 0, read);
      }
    } catch (Exception e) {
      return null;
    }
    byte[] messageDigest = digest.digest();
    StringBuilder hexString = new StringBuilder();
    for (byte aMessageDigest : messageDigest) {
      // Masking to 0..255 and padding values below 16 keeps two digits per byte, so byte 0x0A
      // becomes "0a" rather than "a".
      int b = 0xFF & aMessageDigest;
      if (b < 0x10) {
        hexString.append("0");
      }
      hexString.append(Integer.toHexString(b));
    }
    return hexString.toString();
  }
}
