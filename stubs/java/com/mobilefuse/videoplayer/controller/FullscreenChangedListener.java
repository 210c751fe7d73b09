// Stand-in for MobileFuse video player FullscreenChangedListener.
package com.mobilefuse.videoplayer.controller;

public interface FullscreenChangedListener {
    void onFullscreenChanged(boolean fullscreen);
}
