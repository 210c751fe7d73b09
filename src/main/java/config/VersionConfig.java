/*
 * Holds shared constants: several short char arrays, an empty char array, a fixed list of two
 * version strings and one version string.
 */
package config;

import java.util.Arrays;
import java.util.List;

public final class VersionConfig {
    public static final char[] noChars = "N".toCharArray();
    public static final List<String> knownVersions2 = Arrays.asList("2.1.0", "2.2.0");
    /**
     * trueChars and yesChars hold the same single character but are separate arrays.
     */
    public static final char[] trueChars = "Y".toCharArray();
    public static final char[] yesChars = "Y".toCharArray();

    public static final char[] emptyChars = new char[0];
    public static final char[] zeroOneChars = "01".toCharArray();
    public static final char[] zeroSixChars = "06".toCharArray();
    public static final String version = "2.2.7-5";
}
