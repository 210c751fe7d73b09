/*
 * Fetches a page as text for the link resolvers, by the calls
 * Net.get(url).build().execute(listener). The request runs asynchronously on OkHttp's threads.
 * Every outcome reaches the listener through a Handler on the main looper, so the listener always
 * runs on the UI thread. An invalid URL, an I/O error, a non-2xx status and a missing body all end
 * in onFailure wrapped in an ANError. Only a successful response with a body reaches onResponse.
 */
package net.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;

import java.io.IOException;

import app.listener.ResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET of a page as text, for the link resolvers: the listener hears on the main thread.
 */
public final class Net {
    /**
     * One client is shared by every Net instance, so all requests share its connection pool and
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;

    private Net(String url) {
        this.url = url;
    }

    public static Net get(String url) {
        return new Net(url);
    }

    /**
     * Returns the same instance, so it only lets the call chain read
     * get(url).build().execute(...).
     */
    public Net build() {
        return this;
    }

    public void execute(ResponseListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException on a malformed URL; catching it
            // reports the error through the listener instead of throwing to the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> listener.onFailure(new ANError(e)));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> listener.onFailure(new ANError(e)));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the failure return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        ANError error = new ANError(new IOException("HTTP " + response.code()));
                        mainHandler.post(() -> listener.onFailure(error));
                        return;
                    }
                    // The text is read here on the OkHttp thread, because the body is closed once
                    // the try block ends and cannot be read later in the posted lambda.
                    String text = body.string();
                    mainHandler.post(() -> listener.onResponse(text));
                }
            }
        });
    }
}
