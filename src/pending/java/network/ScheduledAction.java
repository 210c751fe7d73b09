package network;

import http.HttpResponse;

/**
 * Runnable that calls deliver on the given RequestResult; the HttpResponse argument is not stored.
 */
public final class ScheduledAction implements Runnable {
    public final RequestResult target;
    public ScheduledAction(HttpResponse o,RequestResult target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.deliver();
    }
}
