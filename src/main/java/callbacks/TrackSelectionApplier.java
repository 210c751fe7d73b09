package callbacks;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/** Hands the tracks picked in the track dialog to the player. */
public class TrackSelectionApplier {

    private final Player player;

    public TrackSelectionApplier(Player player) {
        this.player = player;
    }

    public void apply(TrackSelectionParameters parameters) {
        player.setTrackSelectionParameters(parameters);
    }
}
