/*
 * Offers a fixed list of user agent strings wrapped in Preset objects; the class cannot be
 * instantiated.
 */
package defaults;

/**
 * User agents offered for downloads; the first is the fallback when the system gives none.
 */
public final class UserAgentPresets {

    /**
     * Order matters: index 0 is the fallback, so a new default must go first.
     */
    public static final Preset[] presets = {
            new Preset("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"),
            new Preset("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:120.0) Gecko/20100101 Firefox/120.0"),
    };

    private UserAgentPresets() {
    }

    public static final class Preset {
        public final String userAgent;

        Preset(String userAgent) {
            this.userAgent = userAgent;
        }
    }
}
