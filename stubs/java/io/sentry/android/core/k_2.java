// Stand-in for a Sentry Android internal (obfuscated name): a merged dispatcher stores the result of
// its a(...) hook in g; the hook gives nothing here.
package io.sentry.android.core;

public final class k_2 {
    public Object g;

    public Object a(Object options, boolean enabled) {
        return null;
    }
}
