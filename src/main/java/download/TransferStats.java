/*
 * Mutable byte counter kept in a public field with no synchronization.
 */
package download;

public final class TransferStats {
  public long bytes;
}
