// Stand-in for a Sentry-internal data source interface that the app's merged callbacks implement
// under this name (Sentry is not served).
package app.common;

import java.io.IOException;

public interface Provider {
    Object d() throws IOException;
}
