/*
 * A lazily created single instance whose only content is an Executors holder. getInstance is
 * synchronized, so threads racing on first use still share one instance.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The networking layer's executors, one set for the app: callbackExecutor runs its tasks on the
 * main thread.
 */
public final class NetworkCore {
    private static NetworkCore instance;

    public final Executors executors = new Executors();

    private NetworkCore() {
    }

    public static synchronized NetworkCore getInstance() {
        if (instance == null) {
            instance = new NetworkCore();
        }
        return instance;
    }

    public static final class Executors {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Each task is posted to the main looper's queue. It runs later on the main thread, even
         * when execute is called from that thread.
         */
        public final Executor callbackExecutor = mainHandler::post;
    }
}
