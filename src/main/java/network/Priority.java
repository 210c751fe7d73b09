package network;

/**
 * Request priority levels, with ordinals from LOW (0) to IMMEDIATE (3).
 */
public enum Priority {
  LOW, MEDIUM, HIGH, IMMEDIATE
}
