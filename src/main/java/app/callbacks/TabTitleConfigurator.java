/*
 * Adapts one stored target to seven callbacks, casting it per method; only run() reads kind. The
 * substantive parts apply a picked search suggestion in the discover screen, delete all downloads
 * or add a series, and title the favourites tabs from the anime and streaming settings.
 */
package app.callbacks;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.search.AdapterSuggestionSearch;
import com.calmenix.makkitvseries.ui.search.DiscoverFragment;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.applovin.impl.bi_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.tl_2;
import com.applovin.impl.zh_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;

import kotlin.jvm.functions.Function0;

import app.favourites.FavouritesFragment;
import repositories.CommentRepository;
import app.ui.listeners.AnimationUtils;
import app.ui.media.LoginFormContainer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Action;

public final class TabTitleConfigurator implements Action, AdapterSuggestionSearch.OnItemClickListener, DTBMRAIDCloseButtonListener,
        zh_2.a_2, Function, DialogMaker.PositiveClickListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public TabTitleConfigurator(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public zh_2 a() {
        return bi_2.b_2.b((o8_2) this.target);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.J((com.applovin.impl.sdk.ad.b_2) this.target, (tl_2) obj);
    }

    /**
     * Puts the chosen suggestion into the search field, collapses the search container and hides
     * the suggestion list, then sets up the search debounce again.
     */
    @Override
    public void onItemClick(String query) {
        DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
        discoverFragment.binding.etSearch.setText(query);
        AnimationUtils.collapse(discoverFragment.binding.searchContainer);
        discoverFragment.hideSearchSuggestions();
        discoverFragment.setupSearchDebounce();
    }

    @Override
    public void onPositiveClick(DialogMaker dialogMaker) {
        DialogPresets.a((Function0) this.target, dialogMaker);
    }

    @Override
    public void run() {
        // Kind 0 deletes every download; any other kind expects a LoginFormContainer.ClickListener
        // and adds its container's series through the repository.
        switch (this.kind) {
            case 0:
                ((CommentRepository) this.target).downloadDao.deleteAll();
                return;
            default:
                LoginFormContainer.ClickListener clickListener = (LoginFormContainer.ClickListener) this.target;
                clickListener.container.repository.addSeries
                        (
                                clickListener.container.series
                        );
                return;
        }
    }

    /**
     * Forwards to the static ApsInterstitialActivity.c with the target activity.
     */
    @Override
    public void useCustomButtonUpdated() {
        ApsInterstitialActivity.c((ApsInterstitialActivity) this.target);
    }

    /**
     * Positions 0 and 1 are always movies and series; position 2 shows animes when anime is on,
     * else streaming when streaming is on, else is left untitled; position 3 is always streaming.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        FavouritesFragment fragment = (FavouritesFragment) this.target;
        if (position == 0) {
            tab.setText(fragment.getResources().getString(R.string.movies));
        } else if (position == 1) {
            tab.setText(fragment.getResources().getString(R.string.series));
        } else if (position == 2) {
            // E.g. anime 1 and streaming 1 give movies, series, animes, streaming, while anime 0
            // and streaming 1 put streaming at position 2.
            if (fragment.settingsManager.getSettings().getAnimeEnabled().intValue() == 1) {
                tab.setText(fragment.getResources().getString(R.string.animes));
            } else if (fragment.settingsManager.getSettings().getStreamingEnabled() == 1) {
                tab.setText(fragment.getResources().getString(R.string.streaming));
            }
        } else if (position == 3) {
            tab.setText(fragment.getResources().getString(R.string.streaming));
        }
    }
}
