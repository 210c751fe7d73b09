// Stand-in for MobileFuse MuteChangedListener.
package com.mobilefuse.sdk;

public interface MuteChangedListener {
    void onMutedChanged(boolean muted);
}
