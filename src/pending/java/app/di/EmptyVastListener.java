package app.di;

import app.ads.player.VastListener;

/**
 * getVastXml returns null, and both notifications are ignored.
 */
public final class EmptyVastListener implements VastListener {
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
