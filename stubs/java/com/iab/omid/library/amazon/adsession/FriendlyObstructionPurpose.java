// Stand-in for the Open Measurement FriendlyObstructionPurpose bundled in Amazon APS.
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
}
