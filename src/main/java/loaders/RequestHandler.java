package loaders;

/**
 * A loader that answers a request through a callback (requests.VolleyRequestHandler).
 */
public interface RequestHandler {
}
