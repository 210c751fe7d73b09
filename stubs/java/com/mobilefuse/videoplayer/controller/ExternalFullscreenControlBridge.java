// Stand-in for MobileFuse video player ExternalFullscreenControlBridge.
package com.mobilefuse.videoplayer.controller;

import kotlin.jvm.functions.Function0;

public interface ExternalFullscreenControlBridge {
    void onFullscreenChangeStarted(boolean fullscreen, Function0 onDone);
}
