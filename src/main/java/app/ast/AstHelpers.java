/*
 * Collects small static helpers for joining five strings, putting two entries into a map and
 * writing one map value under a name, and also implements two single-method interfaces.
 */
package app.ast;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import io.reactivex.rxjava3.functions.Predicate;

import io.sentry.ILogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AstHelpers implements com.appodeal.ads.segments.c_2, Predicate {
    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The int ids are boxed to Integer keys; if both ids are equal, strSecond replaces strFirst.
     */
    public static void putPair(int resIdFirst, HashMap map, String strFirst, int resIdSecond, String strSecond) {
        map.put(resIdFirst, strFirst);
        map.put(resIdSecond, strSecond);
    }

    public static void writeEntry(Map map, String key, io.sentry.y0_2 writer, String name, ILogger logger) throws IOException {
        // A missing key yields null, which is still passed to the writer after the name.
        Object value = map.get(key);
        writer.c(name);
        writer.e(logger, value);
    }

    @Override
    public boolean a(com.appodeal.ads.segments.i_2 condition, Object obj) {
        return com.appodeal.ads.segments.d_2.a(condition, obj);
    }

    @Override
    public boolean test(Object obj) {
        InfoAndPieces infoAndPieces = (InfoAndPieces) obj;
        return true;
    }
}
