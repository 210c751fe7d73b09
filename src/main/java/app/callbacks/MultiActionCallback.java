/*
 * Adapts one stored object to several callback interfaces; most methods cast it to the type their
 * callback needs and forward to it. Only run() reads kind, which chooses the repository delete to
 * perform.
 */
package app.callbacks;

import com.applovin.impl.tl_2;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.mobilefuse.videoplayer.controller.FullscreenChangedListener;

import app.details.listeners.AnimeDetailsPresenter;
import repositories.CommentRepository;
import app.ui.media.LoginFormContainer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Action;

public final class MultiActionCallback implements Action, Function, com.criteo.publisher.s_2.a_2, FullscreenChangedListener {
    public final Object type;
    public final int kind;

    /**
     * The object's runtime type must match the callback that will fire, or its cast throws
     * ClassCastException.
     */
    public MultiActionCallback(Object obj, int kind) {
        this.kind = kind;
        this.type = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.H1((com.criteo.publisher.s_2) this.type);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.T((com.applovin.impl.sdk.ad.b_2) this.type, (tl_2) obj);
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        VastAdRenderer.g((VastAdRenderer) this.type, fullscreen);
    }

    @Override
    public void run() {
        // Kind 0 clears all history and 4 deletes the presenter's current download; every other
        // value, such as 1, expects a LoginFormContainer.ClickListener and deletes its container's
        // series.
        switch (this.kind) {
            case 0:
                CommentRepository repository = ((CommentRepository) this.type);
                repository.historyDao.deleteAll();
                return;
            case 4:
                AnimeDetailsPresenter presenter = (AnimeDetailsPresenter) this.type;
                presenter.repository.downloadDao.delete(presenter.download);
                return;
            default:
                LoginFormContainer.ClickListener cl = (LoginFormContainer.ClickListener) this.type;
                cl.container.repository.seriesDao.delete(cl.container.series);
        }
    }
}
