// Stand-in for Fast Android Networking's connection-quality report; the app sets no quality
// listener, so there is no one to tell.
package tasks;

public final class StatsUpdateTask implements Runnable {
    @Override
    public void run() {
    }
}
