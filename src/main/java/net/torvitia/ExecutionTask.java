/*
 * Opens an HTTPS connection to ar's endpoint plus path, applies ar's timeout and headers, and
 * keeps the connection on ar. Reading the response code is what sends the request. ar must be set
 * before run.
 */
package net.torvitia;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends the request on the request's executor; an I/O failure goes to the request's onFailure.
 */
public final class ExecutionTask implements Runnable {
    public ApiRequest ar;

    @Override
    public void run() {
        try {
            // Any scheme other than https gives a connection that fails this cast with
            // ClassCastException, which the IOException catch does not take.
            HttpsURLConnection connection = (HttpsURLConnection) new URL(ar.endpoint + ar.path).openConnection();
            // One value serves as both the connect and the read timeout, in milliseconds.
            connection.setConnectTimeout(ar.timeoutMs);
            connection.setReadTimeout(ar.timeoutMs);
            for (Map.Entry<String, String> header : ar.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            ar.connection = connection;
            connection.getResponseCode();
        } catch (IOException e) {
            ar.onFailure(e, new ApiResponse());
        }
    }
}
