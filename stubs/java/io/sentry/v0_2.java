// Stand-in for Sentry's envelope item data source.
package io.sentry;

import java.io.IOException;

public final class v0_2 {
    public interface b_2 {
        Object d() throws IOException;
    }
}
