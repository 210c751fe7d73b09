/*
 * Passes an AdBreakState to AdBreakContext and adds nothing of its own.
 */
package app.di;

import adbreak.AdBreakState;
import adsession.AdBreakContext;

public final class AdBreakEvent extends AdBreakContext {
    public AdBreakEvent(AdBreakState adBreakState) {
        super(adBreakState);
    }
}
