/*
 * An Rx error consumer tied to one download id. It keeps the engine and the id, and logs the
 * failure with its stack trace under the DownloadEngine tag. It has no other effect.
 */
package engine;

import android.util.Log;

import java.util.UUID;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error side of the engine's look-up of a download that has just finished.
 */
public final class TaskCallback implements Consumer<Throwable> {
    public final DownloadEngine engine;
    public final UUID id;

    public TaskCallback(DownloadEngine engine, UUID id) {
        this.engine = engine;
        this.id = id;
    }

    @Override
    public void accept(Throwable e) {
        Log.e("DownloadEngine", "Getting info " + id + " error: " + Log.getStackTraceString(e));
    }
}
