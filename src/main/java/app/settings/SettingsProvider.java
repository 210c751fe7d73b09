package app.settings;

/**
 * Marks a source of the download manager's settings.
 */
public interface SettingsProvider {
}
