// Stand-in for an Appodeal SDK internal class (obfuscated name). The app's merged callbacks call
// its hooks; here they do nothing.
package com.appodeal.ads.adapters.iab.unified;

public class VideoPlayerActivity {
    public static void a(VideoPlayerActivity activity) {
    }
}
