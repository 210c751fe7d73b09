/*
 * RxJava filter predicate: a download passes when HttpUtils.isCompleted accepts the status code
 * stored in its info, so the result depends only on that code.
 */
package app.downloads;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import download.HttpUtils;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The downloads that ended, well or not (the Completed tab).
 */
public final class CompletedDownloadsFilter implements Predicate<InfoAndPieces> {
    @Override
    public boolean test(InfoAndPieces download) {
        return HttpUtils.isCompleted(download.info.statusCode);
    }
}
