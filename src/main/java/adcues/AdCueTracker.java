/*
 * Holds paired cue lists for ad calls and ad shows, plus pending flags. isNear reports whether a
 * playback position lies within one second of any cue and remembers which cue matched.
 */
package adcues;

import java.util.ArrayList;
import java.util.List;

import adflow.AdFlowManager;

/**
 * The positions in the content where an ad is asked for (adCallCues) and shown (showCues), the
 * i-th of each belonging together. A pending flag lets each cue fire once per pass.
 */
public class AdCueTracker {

    // How close to a cue a progress tick must come to reach it.
    private static final long NEAR_MS = 1000L;

    public final AdFlowManager manager;
    public final List<Long> adCallCues = new ArrayList<>();
    public final List<Long> showCues = new ArrayList<>();
    public boolean adCallPending = true;
    public boolean showPending = true;
    // The cue the last isNear matched, or -1.
    public int cueIndex = -1;

    public AdCueTracker(AdFlowManager manager) {
        this.manager = manager;
    }

    /**
     * Scans in order and stops at the first cue within NEAR_MS. With cues 5000 and 5800, position
     * 5500 matches index 0 (distance 500). An empty list always gives false and a cueIndex of -1.
     */
    public boolean isNear(List<Long> cues, long position) {
        for (int i = 0; i < cues.size(); i++) {
            if (Math.abs(cues.get(i) - position) <= NEAR_MS) {
                cueIndex = i;
                return true;
            }
        }
        cueIndex = -1;
        return false;
    }
}
