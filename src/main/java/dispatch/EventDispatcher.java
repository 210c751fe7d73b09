/*
 * Posts messages to a Handler, which runs them one at a time on its looper's thread, in the order
 * they were sent.
 */
package dispatch;

import android.os.Handler;
import android.os.Message;

/**
 * Hands each message to its handler, which works through them in order on its own thread.
 */
public class EventDispatcher {
    public final Handler handler;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(Message message) {
        // Android throws IllegalStateException for a message already in use, so each dispatch
        // needs a fresh one, such as EventMessages.create returns.
        handler.sendMessage(message);
    }
}
