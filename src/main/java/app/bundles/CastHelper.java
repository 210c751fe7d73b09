/*
 * Turns a source link into a one-item list of versions for CastCallback. resolve checks, in order,
 * for an empty link, a direct media file and a Vimeo page; any other link is fetched with the
 * shared OkHttp client and searched with findStream. Each outcome reaches the callback through
 * deliver or deliverError. Both post to the main thread and read the callback field only when the
 * posted task runs.
 */
package app.bundles;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.stream.VimeoConfigLoader;
import app.unpacker.ScriptParser;
import app.version.Version;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The link resolver: turns a source link into playable versions for its callback. Its key comes
 * from the settings (PlayerDialogFactory), the address of its service and of the remote config's
 * API from the app's configuration.
 */
public class CastHelper {

    public static String resolverKey;
    public static String baseUrl;

    /**
     * These are matched against the end of the lowercased link path, so case and query strings do
     * not matter. For example, a path /v/Clip.MP4 followed by ?t=1 counts as a media link.
     */
    private static final String[] MEDIA_EXTENSIONS = {".m3u8", ".mpd", ".mp4", ".m4v", ".mkv", ".webm",
            ".mov", ".avi", ".flv", ".ts", ".3gp", ".mp3", ".m4a"};
    // The two places a host page names its stream: a <source> tag, or a player setup's file entry.
    private static final Pattern SOURCE_TAG = Pattern.compile("<source[^>]*\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);
    /**
     * Captures a double-quoted file value that contains .m3u8, with backslash escapes allowed
     * inside it. For example, file:"a\/b.m3u8" captures a\/b.m3u8, which findStream then turns
     * into a/b.m3u8.
     */
    private static final Pattern FILE_ENTRY = Pattern.compile("file\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*\\.m3u8[^\"]*)\"");
    /**
     * The client is static, so all instances share one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public final Context context;
    /**
     * This field is read when a result is posted, not when resolve starts, so a callback swapped
     * in between gets the result and a null callback drops it. The Vimeo path instead takes the
     * callback as it is when resolve runs.
     */
    public CastCallback callback;
    private String apiUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CastHelper(Context context) {
        this.context = context;
    }

    /** Takes the values of the remote config that was just activated. */
    public void applyConfig() {
        // apiUrl stays null until this runs, so getApiUrl returns null before the config is
        // applied.
        apiUrl = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault().getBaseUrl();
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /** The name the carousel's source listeners call it by. */
    public void load(String link) {
        resolve(link);
    }

    /**
     * A direct media link is its own single version; a Vimeo link gives the files its player config
     * lists. Any other link is a host's page: it is fetched and the stream it names is taken, in a
     * source tag or a player setup, packed or not; a page that can't be fetched or names none is an
     * error.
     * The callback hears on the main thread.
     */
    public void resolve(String link) {
        // A null or blank link is reported as an error through the main thread, like any other
        // failure, rather than thrown.
        if (link == null || link.trim().isEmpty()) {
            deliverError();
            return;
        }
        // This check runs before the Vimeo test, so a Vimeo link whose path ends in .mp4 is played
        // directly.
        if (isMediaLink(link)) {
            deliver(link);
            return;
        }
        // A Vimeo page has a player config that lists its files by quality.
        if (link.contains("vimeo.com/")) {
            VimeoConfigLoader.loadVimeoConfig(link, callback);
            return;
        }
        Request request;
        try {
            // OkHttp rejects a link that is not a valid http or https address with
            // IllegalArgumentException, and that is reported as an error. The link is trimmed here
            // but not in the Vimeo test.
            request = new Request.Builder().url(link.trim()).build();
        } catch (IllegalArgumentException e) {
            deliverError();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is closed when the block ends. A non-2xx response, a missing body, or a
                // page in which findStream finds nothing is reported as an error.
                try (ResponseBody body = response.body()) {
                    String stream = response.isSuccessful() && body != null ? findStream(body.string()) : null;
                    if (stream == null) {
                        deliverError();
                    } else {
                        // response.request() is the request after any redirects, so a relative
                        // stream is resolved against the page that was actually served.
                        deliver(absolute(response.request().url(), stream));
                    }
                }
            }
        });
    }

    public static boolean isMediaLink(String link) {
        // Uri.parse gives a null path for links without a hierarchical path, and those are not
        // media links. The link must not be null; resolve checks for that first.
        String path = Uri.parse(link.trim()).getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String extension : MEDIA_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches a page in a fixed order and returns the first hit: a source tag, then a plain file
     * entry, then a file entry inside a packed script. File-entry results have their escaped
     * slashes turned back into plain ones, while source-tag results are returned as written.
     * Returns null when nothing matches, including when an unpacked script names no file.
     */
    static String findStream(String page) {
        Matcher source = SOURCE_TAG.matcher(page);
        if (source.find()) {
            return source.group(1);
        }
        Matcher file = FILE_ENTRY.matcher(page);
        if (file.find()) {
            return file.group(1).replace("\\/", "/");
        }
        // A player setup packed into eval(function(p,a,c,k,e,d)...) names its file once unpacked.
        ScriptParser packed = new ScriptParser(page);
        if (packed.isValid()) {
            Matcher unpacked = FILE_ENTRY.matcher(packed.getScript());
            return unpacked.find() ? unpacked.group(1).replace("\\/", "/") : null;
        }
        return null;
    }

    // A stream named relative to its page is resolved against the page's address.
    private static String absolute(HttpUrl page, String stream) {
        // For a page at /e/abc on some host, the stream /hls/m.m3u8 becomes that host's
        // /hls/m.m3u8, and m.m3u8 becomes /e/m.m3u8. When resolve returns null, the stream is
        // passed on unchanged.
        HttpUrl url = page.resolve(stream);
        return url != null ? url.toString() : stream;
    }

    private void deliver(String url) {
        // The single version is labelled Normal and carries the link in label. multiple is false,
        // so the user is not asked to choose.
        Version version = new Version("Normal");
        version.label = url;
        ArrayList<Version> versions = new ArrayList<>();
        versions.add(version);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onResult(versions, false);
            }
        });
    }

    private void deliverError() {
        // This is posted the same way as deliver, so failures raised on OkHttp's background thread
        // still reach the callback on the main thread.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onError();
            }
        });
    }

    /** Hears the versions a link resolved to; multiple tells whether the user should pick one. */
    public interface CastCallback {
        void onResult(ArrayList<Version> versions, boolean multiple);

        void onError();
    }
}
