package app.locale;

/** Provides the current language and time zone. */
public interface LocaleInfo {

    /**
     * The system implementation returns only a language code, without country.
     */
    String getLanguage();

    String getTimeZoneId();
}
