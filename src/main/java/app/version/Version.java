/*
 * Orders version strings held in value, with label carried alongside. compareTo compares the
 * numbers formed from all digits of each value, or compares string lengths when the other value
 * does not look like a version.
 */
package app.version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Version implements Comparable {

    public String label;
    public String value;

    public Version() {
    }

    public Version(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object o) {
        Integer anotherVersion;
        Integer currentVersion;
        String another = ((Version) o).value;
        // Only the other value is checked: it must start with a digit and contain only letters,
        // digits, dots, dashes, whitespace or commas.
        String regex = "^[0-9][A-Za-z0-9.\\-\\s,]*$";
        Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(another);
        if (matcher.find()) {
            String regex_empty = "\\D+";
            // All non-digits are removed, so "1.10.2" gives 1102 and "2.0" gives 20, which sorts
            // 1.10.2 after 2.0. An empty result counts as 0 only on this side.
            String currentVersionString = value.replaceAll(regex_empty, "");
            String anotherVersionString = another.replaceAll(regex_empty, "");
            currentVersion = currentVersionString.isEmpty() ? 0 : Integer.valueOf(currentVersionString);
            anotherVersion = Integer.valueOf(anotherVersionString);
        } else {
            currentVersion = value.length();
            anotherVersion = another.length();
        }
        return currentVersion - anotherVersion;
    }

    @Override
    public String toString() {
        return value;
    }
}
