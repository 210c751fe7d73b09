// Stand-in for the device-name library (obfuscated name): the market name and model of this device,
// answered on the main thread like the library's lookup. Without its name database here, the
// market name is the model as the system reports it.
package hh;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class b_2 {

    public interface a_2 {
        void a(b_3 deviceInfo);
    }

    public static final class b_3 {
        public final String b;
        public final String c;
        public final String d;

        public b_3(String manufacturer, String marketName, String model) {
            b = manufacturer;
            c = marketName;
            d = model;
        }

        public String a() {
            return c;
        }
    }

    public static final class Request {
        public Request(Context context) {
        }

        public void start(a_2 callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.a(new b_3(Build.MANUFACTURER, Build.MODEL, Build.MODEL)));
        }
    }
}
