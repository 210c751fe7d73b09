package httpclient;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client the update downloader fetches with.
 */
public class DownloadClient {

    public final OkHttpClient client;

    public DownloadClient() {
        this(new OkHttpClient());
    }

    public DownloadClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Asks for the body from byte {@code offset} on; a server that ignores the range answers 200
     * with the whole body.
     */
    public Response open(String url, long offset) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        return client.newCall(request.build()).execute();
    }
}
