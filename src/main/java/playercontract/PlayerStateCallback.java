/*
 * A single-method listener for player state integers.
 */
package playercontract;

/** Hears the player's state changes (Player.STATE_*), as the playback listeners see them. */
public interface PlayerStateCallback {

    void onPlayerStateChanged(int state);
}
