/*
 * Maps each stored download and its pieces to a DownloadItem row for the downloads list. It also
 * holds a helper that appends a boolean and a closing character to a builder and returns the whole
 * text.
 */
package androidx.fragment.app;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem;

import io.reactivex.rxjava3.functions.Function;

/**
 * Project code (R8 merged it here): a stored download as a row of the downloads list, and a
 * string-building outline.
 */
public final class g0_2 implements Function<Object, Object> {

    // R8 string-building outline: appends the flag and the closing character.
    public static String f(StringBuilder builder, boolean value, char end) {
        // For example, a builder holding "done=" with true and ')' gives "done=true)".
        return builder.append(value).append(end).toString();
    }

    @Override
    public Object apply(Object download) {
        return new DownloadItem((InfoAndPieces) download);
    }
}
