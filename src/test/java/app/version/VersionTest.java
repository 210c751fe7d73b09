/*
 * Checks Version.compareTo on dotted strings: lower, higher and equal pairs must give a negative,
 * positive and zero result, and only the sign is asserted.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {

    // The splash offers the update when the installed version compares below the server's.
    @Test
    public void dottedVersionsCompareByTheirDigits() {
        assertTrue(new Version("1.0").compareTo(new Version("1.1")) < 0);
        assertTrue(new Version("2.0").compareTo(new Version("1.9")) > 0);
        assertEquals(0, new Version("1.0").compareTo(new Version("1.0")));
    }
}
