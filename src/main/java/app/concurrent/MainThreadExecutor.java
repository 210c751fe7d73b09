package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * A {@link TaskExecutor} that runs tasks on a serial executor wrapping the given
 * {@link Executor}, and holds an executor that posts to the main thread.
 */
public final class MainThreadExecutor implements TaskExecutor {
    /**
     * Bound to the main looper, so posted commands run on the UI thread whichever thread posts
     * them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final SerialExecutor serialExecutor;

    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // post only queues the command; it runs later even when execute is called from the
            // main thread.
            mainHandler.post(command);
        }
    };

    public MainThreadExecutor(@NonNull Executor executor) {
        serialExecutor = new SerialExecutorImpl(executor);
    }

    @Override
    public void executeOnTaskThread(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public SerialExecutor getSerialTaskExecutor() {
        return serialExecutor;
    }
}
