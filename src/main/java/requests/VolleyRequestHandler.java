package requests;

import loaders.RequestHandler;

/**
 * A request sent through Volley; a failed response goes to the callback.
 */
public final class VolleyRequestHandler implements RequestHandler {

    public interface Callback {
        void onError();
    }

    public final Callback callback;

    public VolleyRequestHandler(Callback callback) {
        this.callback = callback;
    }
}
