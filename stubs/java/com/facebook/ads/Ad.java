// Stand-in for Facebook Audience Network Ad.
package com.facebook.ads;

public interface Ad {
    // Loads again with the listener of the last load.
    void loadAd();
}
