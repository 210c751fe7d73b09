/*
 * Runs one of two deferred data operations chosen by kind. Kind 0 inserts a Series through the
 * series DAO of a SerieDetailViewModel's repository. Any other value removes a Media from
 * favorites through a favorite-movie view holder's adapter repository. owner and payload change
 * meaning with kind, and onInitialized reuses them as a helper object and a Context.
 */
package app.callbacks;

import android.content.Context;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel;
import com.facebook.ads.AudienceNetworkAds;

import app.favourites.FavoriteMovieAdapter;
import io.reactivex.rxjava3.functions.Action;

public final class SeriesCacheTask implements Action, AudienceNetworkAds.InitListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Argument order is kind, owner, payload, unlike sibling tasks that take the target first.
     */
    public SeriesCacheTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitListener
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        com.appodeal.ads.adapters.meta.a_2.b((com.appodeal.ads.adapters.meta.a_2) this.owner, (Context) this.payload, initResult);
    }

    @Override // Action
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SerieDetailViewModel) this.owner).repository.seriesDao.insertSeries((Series) this.payload);
                return;
            default:
                ((FavoriteMovieAdapter.FavoriteMovieViewHolder) this.owner).adapter.mediaRepository.removeFavorite((Media) this.payload);
                return;
        }
    }
}
