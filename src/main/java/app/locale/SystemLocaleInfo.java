/*
 * Reads the default locale's language and the default time zone ID anew on each call, so later
 * changes to either default are seen.
 */
package app.locale;

import java.util.Locale;
import java.util.TimeZone;

public final class SystemLocaleInfo implements LocaleInfo {
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
