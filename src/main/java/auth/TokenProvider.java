package auth;

/**
 * A device token as a device check hands it over: its text and the kind of token it is.
 */
public final class TokenProvider {
    /**
     * Private, so the class is never instantiated.
     */
    private TokenProvider() {
    }

    public interface Listener {
        void onResult(Result result);
    }

    public static final class Result {
        public final String type;
        private final String token;

        public Result(String type, String token) {
            this.type = type;
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
