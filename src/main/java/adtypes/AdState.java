package adtypes;

import adflow.AdFlowManager;
import adplayer.AdEvent2;

/** A state of the player's ad flow: the content, an ad clip in the player, or an ad page in the web view. */
public abstract class AdState {

    /** Takes over the session when the flow enters this state. */
    public abstract void enter(AdFlowManager manager);

    /** Takes the state up again when the screen comes back. */
    public abstract void resume(AdFlowManager manager);

    /** The state the event leads to, or null to stay. */
    public abstract AdState handleEvent(AdFlowManager manager, AdEvent2 event);
}
