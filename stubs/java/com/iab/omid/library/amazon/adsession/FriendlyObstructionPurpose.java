// Stand-in for OMID's friendly obstruction purposes (as bundled in Amazon's ad SDK).
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
