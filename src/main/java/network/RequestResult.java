/*
 * Carries the inputs of one request and the Call that performs it. getRequestBody never returns
 * null, so a body-carrying method always has a body to send.
 */
package network;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One request of the app's networking layer, as NetworkClient performs it: its url, method code
 * (0 GET to 6 OPTIONS), headers, user agent and body, and the call that carries it out.
 */
public class RequestResult {
    public String url;
    public int method;
    public String userAgent;
    public Map<String, List<String>> headers;
    public RequestBody requestBody;
    public Call call;
    public ResponseType responseType;

    public String getUrl() {
        return url;
    }

    /** A method that needs a body gets an empty one when none was given. */
    public RequestBody getRequestBody() {
        if (requestBody == null) {
            // A zero-length body with no media type stands in for a missing one, so callers need
            // not check for null.
            return RequestBody.create(new byte[0], (MediaType) null);
        }
        return requestBody;
    }
}
