/*
 * Holds the current AdState, passes each AdEvent2 to it and switches to whatever state it returns.
 * The session, the dialog listener and the lifecycle are held weakly, so a closed screen stays
 * collectable. adRequest is shared with the states: it is set when an ad is chosen, read when an
 * ad state enters and cleared when an ad ends.
 */
package adflow;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

import adcues.AdScheduler;
import addialogs.AdDialogListener;
import adplayer.AdEvent2;
import adtypes.AdState;
import adtypes.ContentState;
import links.LinkHandler;
import links.RedirectHandler;
import mediamodels.MediaModel;
import playback.PlaybackListeners;
import playback.PlaybackSession;

/**
 * Runs the player's ad flow: which of the content, an ad clip or an ad page has the session, and
 * where an event leads. INITIALIZE starts a media, with its pre-roll first when one is due.
 */
public class AdFlowManager {

    public WeakReference<PlaybackSession> sessionRef;
    public MediaModel media;
    public LinkHandler linkHandler;
    public RedirectHandler redirectHandler;
    public WeakReference<AdDialogListener> dialogListenerRef;
    public PlaybackListeners listeners;
    public WeakReference<Lifecycle> lifecycleRef;
    // The ad to show next (its address), once one was asked for.
    public String adRequest;
    public AdState currentState;
    public boolean isInitialized;

    public PlaybackSession getSession() {
        return sessionRef == null ? null : sessionRef.get();
    }

    /**
     * Events are dropped while there is no session, player or media, so no state sees an event
     * before the screen has set them up.
     */
    public void handleEvent(AdEvent2 event) {
        PlaybackSession session = getSession();
        if (session == null || session.player == null || media == null) {
            return;
        }
        // INITIALIZE always restarts the flow: it attaches the listeners and picks the pre-roll,
        // entering an ad state when one is configured and the content directly otherwise.
        if (event == AdEvent2.INITIALIZE) {
            isInitialized = true;
            if (listeners != null) {
                listeners.attach(this);
            }
            AdScheduler scheduler = listeners == null || listeners.adSchedulerRef == null ? null
                    : listeners.adSchedulerRef.get();
            adRequest = scheduler == null ? null : scheduler.preRollAd();
            enter(adRequest == null ? new ContentState() : ContentState.adState(adRequest));
            return;
        }
        // Until INITIALIZE has run, currentState is null and every other event is ignored.
        if (currentState != null) {
            AdState next = currentState.handleEvent(this, event);
            if (next != null) {
                enter(next);
            }
        }
    }

    private void enter(AdState state) {
        // Read before currentState changes; any state other than ContentState counts as an ad.
        boolean leavingAd = currentState != null && !(currentState instanceof ContentState);
        currentState = state;
        // The new state enters before the listener is told, so onAdFinished runs with the content
        // already back in the player.
        state.enter(this);
        AdDialogListener dialogListener = dialogListenerRef == null ? null : dialogListenerRef.get();
        // Fires only on a move from an ad to the content, never on the first entry or on a move
        // from content to content.
        if (leavingAd && state instanceof ContentState && dialogListener != null) {
            dialogListener.onAdFinished();
        }
    }

    /** The ad's click-through opens outside the app. */
    public void openClickThrough() {
        AdScheduler scheduler = listeners == null || listeners.adSchedulerRef == null ? null
                : listeners.adSchedulerRef.get();
        // Does nothing when the link handler or the scheduler is missing; the stored URL is passed
        // on as it is, null included.
        if (linkHandler != null && scheduler != null) {
            linkHandler.open(scheduler.getClickThroughUrl());
        }
    }
}
