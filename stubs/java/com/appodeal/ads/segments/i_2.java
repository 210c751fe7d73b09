// Stand-in for an Appodeal segments internal class (obfuscated name): a segment rule.
package com.appodeal.ads.segments;

public class i_2 {
}
