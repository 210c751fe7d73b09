// Stand-in for Sentry's cache constants.
package io.sentry.cache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset g = StandardCharsets.UTF_8;
}
