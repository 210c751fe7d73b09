// Stand-in for a Sentry Android internal (obfuscated name) that a merged dispatcher reaches through
// two links to run its e() hook; nothing runs here.
package io.sentry.android.core;

public final class c_2 {
    public final c_2 a;

    public c_2(c_2 next) {
        this.a = next;
    }

    public void e() {
    }
}
