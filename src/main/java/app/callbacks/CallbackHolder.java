/*
 * Wraps one Kotlin single-argument function so it can be passed around as a plain object; the
 * class only stores it and never calls it.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Holds the callback the graph hands out (ServiceProvider2, kind 1).
 */
public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
