package adapters;

/** Held by the player screen, which drops it when it closes. */
public class MediaPlaybackHost {
}
