package app.media.paging;

import app.model.page.MediaPage;

import b6.v_2;
import b6.w_2;
import b6.x_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import timber.log.Timber;

/**
 * A page-keyed source over one of the server's paged lists; page numbers start at 1. It runs on the
 * paged list's fetch thread, so each page is read in place. A failed page is logged; a later one is
 * asked for again at the next scroll.
 */
public final class ApiPageSource extends v_2<Integer, Media> {

    public interface PageCall {
        Observable<MediaPage> page(int page);
    }

    private final PageCall call;

    public ApiPageSource(PageCall call) {
        this.call = call;
    }

    private List<Media> load(int page) {
        try {
            return call.page(page).blockingFirst().getData();
        } catch (RuntimeException e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public void c(d_2<Integer> params, w_2<Integer, Media> callback) {
        int page = (Integer) params.a;
        List<Media> data = load(page);
        callback.a(data != null ? page + 1 : page, data);
    }

    @Override
    public void d(d_2<Integer> params, w_2<Integer, Media> callback) {
        int page = (Integer) params.a;
        List<Media> data = page > 1 ? load(page - 1) : null;
        if (data != null) {
            callback.a(page - 1 > 1 ? page - 2 : null, data);
        }
    }

    @Override
    public void e(c_2<Integer> params, x_2<Integer, Media> callback) {
        List<Media> data = load(1);
        if (data != null) {
            callback.a(data);
        }
    }
}
