/*
 * An RxJava Predicate whose test depends on the kind given at construction: kind 11 passes only
 * downloads whose status code is success, and every other kind rejects all values.
 */
package androidx.lifecycle;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.rxjava3.functions.Predicate;

public final class k1_2 implements Predicate<Object> {
    public final int a;

    public k1_2(int kind) {
        this.a = kind;
    }

    // R8 string-concatenation outline: prefix then the value.
    public static String e(Object value, String prefix) {
        // For example, ("id=", 5) gives "id=5", and a null value prints as "null".
        return prefix + value;
    }

    @Override
    public boolean test(Object value) {
        switch (a) {
            case 11:
                // A download that ended well (engine's finish look-up)
                return ((DownloadInfo) value).statusCode == StatusCode.STATUS_SUCCESS;
        }
        return false;
    }
}
