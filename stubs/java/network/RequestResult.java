// Stand-in for Fast Android Networking's request (ANRequest), as the app's inlined request code reads
// it: method code, URL, headers, user agent, body, response type and the OkHttp call made for it.
package network;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

public class RequestResult {
    public int method;
    public String url;
    public String userAgent;
    public final HashMap<String, List<String>> headers = new HashMap<>();
    public RequestBody requestBody;
    public ResponseType responseType;
    public Call call;

    public String getUrl() {
        return url;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }
}
