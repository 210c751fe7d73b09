// Stand-in for Bidon's DT Exchange rewarded adapter (obfuscated name). The app's reward callback
// reads its ad and emits the reward event; no mediation runs here, so events go nowhere.
package org.bidon.dtexchange.impl;

import org.bidon.sdk.adapter.AdEvent;
import org.bidon.sdk.stats.StatisticsCollector;

public final class i_2 {
    public final StatisticsCollector b;

    public i_2(StatisticsCollector b) {
        this.b = b;
    }

    public void emitEvent(AdEvent event) {
    }
}
