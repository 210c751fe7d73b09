// Stand-in for Bidon Ad (named by the app only as a type).
package org.bidon.sdk.ads;

public class Ad {
}
