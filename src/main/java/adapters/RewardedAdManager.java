/*
 * Holds a Loader and the target it reloads; RewardedAdOwner points at the manager that a reload
 * goes through.
 */
package adapters;

/** Held by the player screen, which drops it when it closes. */
public class RewardedAdManager {
    // A file-manager callback in its reload role reloads the ad for this target.
    public Loader loader;
    public Object target;

    /**
     * load receives the stored target as its only argument.
     */
    public interface Loader {
        void load(Object target);
    }

    /** What holds the manager that such a callback reloads through. */
    public static class RewardedAdOwner {
        public RewardedAdManager manager;
    }
}
