/*
 * Wraps an AdSession as an AdPlayerBase by passing it to the superclass constructor, with no added
 * members.
 */
package app.di;

import adsession.AdSession;
import adtracking.AdPlayerBase;

public final class AdPlayerBridge extends AdPlayerBase {
    public AdPlayerBridge(AdSession adSession) {
        super(adSession);
    }
}
