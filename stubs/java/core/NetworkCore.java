// Stand-in for Fast Android Networking's Core: the executors its inlined request code posts to.
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class NetworkCore {
    private static NetworkCore instance;

    public final Executors executors = new Executors();

    public static synchronized NetworkCore getInstance() {
        if (instance == null) {
            instance = new NetworkCore();
        }
        return instance;
    }

    public static final class Executors {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Callbacks run on the main thread.
        public final Executor callbackExecutor = mainHandler::post;
    }
}
