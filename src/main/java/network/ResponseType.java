package network;

/**
 * Labels for the form a response takes, with ordinals from STRING (0) to PARSED (6).
 */
public enum ResponseType {
  STRING, JSON_OBJECT, JSON_ARRAY, OK_HTTP_RESPONSE, BITMAP, PREFETCH, PARSED
}
