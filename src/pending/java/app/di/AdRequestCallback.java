/*
 * Reacts to ad-state events. handle builds one fixed MediaModel ad, stores it as the session's
 * queue, lets the bound view show it, then advances the state machine according to the current
 * state. onBreakStart detaches the player's listener, reports that there is no pre-roll ad, and
 * asks the controls to replay.
 */
package app.di;

import app.ads.player.AdViewBinder;
import app.ads.player.AdPlayerControls;
import adplayer.AdEvent2;
import adplayer.AdFsmState;
import adstate.AdContext;
import adstate.AdStateHandler;
import adflow.AdReceivedState;
import adflow.PreRollState;
import adtracking.AdPlayerBase;
import adsession.AdBreakContext;
import adsession.AdSession;
import mediamodels.MediaModel;

import java.util.ArrayList;

public final class AdRequestCallback implements AdStateHandler {

    public final AppModule module;

    public AdRequestCallback(AppModule module) {
        this.module = module;
    }

    @Override
    public void handle(AdContext context) {
        // The ad carries a fixed media address, a second fixed address and one boolean set to
        // true. Every other field stays null or zero.
        MediaModel ad = new MediaModel(
                0,
                null, null, null, null, null,
                "https://iab-publicfiles.s3.amazonaws.com/vast/VAST-4.0-Short-Intro.mp4",
                null, null, "https://app.example", true,
                null, null, null, null, null, null, null, null, null, null, null,
                0, 0, null, null, 0f, null, null, 0
        );
        ArrayList<MediaModel> adList = new ArrayList<>();
        adList.add(ad);
        // The same list goes in as both ads and queue, so getFirstAd on the queue returns this ad.
        VastAdQueue queue = new VastAdQueue(adList, adList);
        // The cast throws unless the context passed in is an AdSession.
        AdSession session = (AdSession) context;
        session.queue = queue;
        if (session.refs != null) {
            // The binder reference and the object its get() returns are both checked before
            // binding, since either may be null.
            AdViewBinder binder = session.refs.binder != null ? (AdViewBinder) session.refs.binder.get() : null;
            if (binder != null) {
                binder.bindAdView(session.queue);
            }
        }
        AdFsmState state = session.state;
        // No event is sent when there is no state, or when the state is neither PreRollState nor
        // AdReceivedState.
        if (state != null) {
            if (state instanceof PreRollState) {
                session.dispatch(AdEvent2.PRE_ROLL_AD_RECEIVED);
            } else if (state instanceof AdReceivedState) {
                session.dispatch(AdEvent2.AD_RECEIVED);
            }
        }
    }

    @Override
    public void onBreakStart(AdBreakContext context) {
        // The listener is cleared only when refs, the player reference and its target all exist.
        if (context.refs != null && (context.refs.player != null ? (AdPlayerBase) context.refs.player.get() : null) != null) {
            (context.refs.player != null ? (AdPlayerBase) context.refs.player.get() : null).setListener(null);
        }
        // Sent whether or not a player was found above.
        context.dispatch(AdEvent2.NO_PREROLL_AD);
        // Null when refs, the controls reference or its target is missing, in which case replay is
        // skipped.
        AdPlayerControls controls = context.refs != null && context.refs.controls != null ? (AdPlayerControls) context.refs.controls.get() : null;
        if (controls != null) {
            controls.replay();
        }
    }
}
