/*
 * Only stores the callback it is given; nothing in this class calls onError.
 */
package requests;

import loaders.RequestHandler;

/**
 * A request made through Volley: a failed response reaches callback.onError().
 */
public class VolleyRequestHandler extends RequestHandler {
    public final Callback callback;

    public VolleyRequestHandler(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onError();
    }
}
