/*
 * Gathers static helpers that convert packed sizes and text units through a Density, build
 * Bundles, maps and JSON objects, and set up a dialog, plus three stateless interface callbacks.
 * The size helpers pass the sentinel size through as is and otherwise convert width and height one
 * at a time before packing them again. jsonOf sends any failure through rethrow, so a checked
 * JSONException leaves the method unwrapped and undeclared.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import kotlin.collections.MapsKt;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.ibm.icu.text.v0_2;

import app.ui.listeners.MediaUtils;

import geometry.Sizes;

import io.bidmachine.Function;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import measure.Density;
import measure.DpSizeValue;
import measure.DpSizes;
import measure.TextUnitTypes;
import measure.TextUnits;

import org.conscrypt.OpenSSLProvider;
import org.json.JSONObject;

public final class ConversionUtils implements com.appodeal.ads.segments.c_2, MaxAdRevenueListener, Function {
    // The web address pattern the about dialog reads before it shows the version.
    public static final java.util.regex.Pattern PATTERN = android.util.Patterns.WEB_URL;

    // 9205357640488583168L marks an unspecified size and is passed through unchanged.
    public static long toDpSize(long size, Density density) {
        // Width and height are unpacked with Sizes, each goes through density.toDp, and the
        // results are packed as a dp size; the sentinel is compared on the raw long, so it is
        // never unpacked.
        return size != 9205357640488583168L
                ? DpSizes.dpSize(density.toDp(Sizes.width(size)), density.toDp(Sizes.height(size)))
                : 9205357640488583168L;
    }

    // 4294967296L is the Sp unit type.
    public static float spToPx(long value, Density density) {
        // Any unit type other than Sp stops here, so only sp values reach the conversion below.
        if (!TextUnitTypes.sameType(TextUnits.type(value), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return density.toPx(density.spToDp(value));
    }

    public static long toPxSize(long size, Density density) {
        // Reverse of toDpSize: each dp dimension goes through density.toPx and the two pixel
        // values are handed to v0_2.a; the sentinel again passes through.
        return size != 9205357640488583168L
                ? v0_2.a(density.toPx(DpSizeValue.width(size)), density.toPx(DpSizeValue.height(size)))
                : 9205357640488583168L;
    }

    public static int hashWith(List list, int hash, int multiplier) {
        // Plain int arithmetic, so large values wrap silently; e.g. list hash 5, hash 2 and
        // multiplier 31 give (5 + 2) * 31 = 217.
        return (list.hashCode() + hash) * multiplier;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Window configureDialog(Dialog dialog, int featureId, int layoutId, boolean cancelable) {
        // The feature has to be requested before setContentView; Android throws once content has
        // been added.
        dialog.requestWindowFeature(featureId);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    public static Map singletonMapOf(String key, Map value) {
        return MapsKt.mapOf(new Pair<>(key, value));
    }

    public static JSONObject jsonOf(int value, String key) {
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            return object;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the compiler see
            // the catch block end.
            throw rethrow(thrown);
        }
    }

    public static void appendAndPut(StringBuilder builder, String first, String second, OpenSSLProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        // The builder is not cleared, so the stored value includes anything it already held, and
        // reusing it keeps appending.
        provider.put(key, builder.toString());
    }

    @Override
    public boolean a(com.appodeal.ads.segments.i_2 segment, Object value) {
        return com.appodeal.ads.segments.d_2.d(segment, value);
    }

    @Override
    public Object apply(Object obj) {
        // A null argument throws NullPointerException here.
        return obj.toString();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Only reads the shared live data; nothing else happens here.
        androidx.lifecycle.MutableLiveData<String> liveData = MediaUtils.textLiveData;
    }

    public static int toRoundedPx(float value, Density density) {
        float px = density.toPx(value);
        // Math.round would give Integer.MIN_VALUE for negative infinity; this check maps both
        // infinities to Integer.MAX_VALUE, while NaN still rounds to 0.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged, with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
