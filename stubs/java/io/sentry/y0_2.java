// Stand-in for Sentry's JSON object writer.
package io.sentry;

import java.io.IOException;

public interface y0_2 {
    y0_2 c(String name) throws IOException;

    y0_2 e(ILogger logger, Object value) throws IOException;
}
