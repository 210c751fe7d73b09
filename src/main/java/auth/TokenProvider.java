package auth;

/**
 * The device's push token as checks.DeviceCheck reports it, with the device type the server keeps
 * beside it.
 */
public final class TokenProvider {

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
