package api;

/**
 * The server's answer when the app's signature matches; a mismatch comes back as an HTTP error.
 */
public class SignatureCheckResponse {
}
