package adplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import events.AdEventData;
import fsm.FsmPlayer;

/**
 * A state answers an event by returning a state; the result is nullable, so callers must handle
 * null.
 */
public interface AdFsmState {

    /**
     * Bind the state with the player's objects.
     */
    void bind(@NonNull FsmPlayer player);


    /**
     * Handles the given event.
     *
     * @param event an event that's supported by the adplayer.
     * Please refer to {@link AdEvent2} to see what your state is capable to handle.
     */
    @Nullable
    AdFsmState handleEvent(@NonNull AdEvent2 event, @NonNull AdEventData data);
}
