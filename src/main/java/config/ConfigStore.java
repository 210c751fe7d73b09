package config;

/**
 * The ad player's configuration; AdsProvider makes a new one for each injection.
 */
public final class ConfigStore {
}
