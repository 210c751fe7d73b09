// Stand-in for the BigoAds logger (obfuscated name) that the app's log helper calls; it drops the
// message.
package sg.bigo.ads.common.l;

public final class a_2 {
    public static void a(int priority, int code, String tag, String message) {
    }
}
