// Stand-in for Sentry's envelope item.
package io.sentry;

import java.io.IOException;

public interface w0_2 {
    Object o() throws IOException;

    Object w() throws IOException;
}
