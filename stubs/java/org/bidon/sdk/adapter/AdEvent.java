// Stand-in for Bidon AdEvent (only the reward event is named by the app).
package org.bidon.sdk.adapter;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.ads.rewarded.Reward;

public abstract class AdEvent {
    public static final class OnReward extends AdEvent {
        private final Ad ad;
        private final Reward reward;

        public OnReward(Ad ad, Reward reward) {
            this.ad = ad;
            this.reward = reward;
        }
    }
}
