/*
 * Implements VastBridge with no behaviour: getVastXml returns null and both notifications are
 * ignored.
 */
package app.di;

import app.ads.player.VastBridge;

public final class EmptyVastListener implements VastBridge {
    @Override
    public String getVastXml() {
        return null;
    }

    @Override
    public void notifyVideoEnd() {

    }

    @Override
    public void notifyAdError(int i, String s) {

    }
}
