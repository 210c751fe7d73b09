/*
 * Adapts one stored target to several callbacks by casting it per method; switching_field matters
 * only in apply(). The main logic names the browse screen's tabs, reading the simple-browse,
 * networks, languages and anime flags from settings each time a tab is configured, so tab
 * positions shift as features are turned off.
 */
package app.callbacks;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.applovin.impl.ek_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sl_2;
import com.applovin.impl.tl_2;
import com.applovin.impl.zg;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.json.JSONArray;

import app.browse.BrowseFragment;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchCallback implements Consumer, zg.a_2, Function, com.criteo.publisher.s_2.a_2, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int switching_field;

    public SwitchCallback(Object obj, int kind) {
        this.switching_field = kind;
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.r1((com.criteo.publisher.s_2) this.target);
    }

    /**
     * postValue may be called from any thread; the Resume reaches observers on the main thread,
     * and if several posts arrive before delivery only the last is delivered.
     */
    @Override
    public void accept(Object obj) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((Resume) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 2 expects a b_2 target and a tl_2 argument; any other kind expects an
        // AppLovinNativeAdImpl target and a JSONArray.
        switch (this.switching_field) {
            case 2:
                return com.applovin.impl.sdk.ad.b_2.K((com.applovin.impl.sdk.ad.b_2) this.target, (tl_2) obj);
            default:
                return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) this.target, (JSONArray) obj);
        }
    }

    @Override
    public void a(zg ad) {
        ek_2.n((ek_2) this.target, (sl_2) ad);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions that no branch matches are left without text.
        BrowseFragment fragment = (BrowseFragment) this.target;
        int simpleBrowse = fragment.settingsManager.getSettings().getSimpleBrowse();
        int networks = fragment.settingsManager.getSettings().getEnableNetworks();
        int languages = fragment.settingsManager.getSettings().getEnableLanguages();
        // Simple mode has at most three tabs: 0 browse, 1 networks if enabled else languages, 2
        // languages only when enabled.
        if (simpleBrowse == 1) {
            if (position != 0) {
                if (position != 1) {
                    if (position == 2 && languages == 1) {
                        tab.setText(R.string.languages);
                    }
                } else if (networks == 1) {
                    tab.setText(R.string.networks);
                } else if (languages == 1) {
                    tab.setText(R.string.languages);
                }
            } else {
                tab.setText(R.string.browse);
            }
        } else if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    // Position 3 depends on what position 2 took: e.g. anime 0, networks 1,
                    // languages 1 puts networks at 2, so networks == 1 && languages != 1 fails
                    // here and languages is shown; with anime 1, position 3 shows networks or,
                    // failing that, languages.
                    if (position != 3) {
                        // Position 4 exists only when anime, networks and languages are all
                        // enabled, and then shows languages.
                        if (position == 4 && fragment.settingsManager.getSettings().getAnimeEnabled().intValue() == 1 && networks == 1 && languages == 1) {
                            tab.setText(R.string.languages);
                        }
                    } else if (fragment.settingsManager.getSettings().getAnimeEnabled().intValue() == 1) {
                        if (networks == 1) {
                            tab.setText(R.string.networks);
                        } else if (languages == 1) {
                            tab.setText(R.string.languages);
                        }
                    } else if (networks == 1 && languages != 1) {
                        tab.setText(R.string.networks);
                    } else if (languages == 1) {
                        tab.setText(R.string.languages);
                    }
                } else if (fragment.settingsManager.getSettings().getAnimeEnabled().intValue() == 1) {
                    tab.setText(R.string.animes);
                } else if (networks == 1) {
                    tab.setText(R.string.networks);
                } else if (languages == 1) {
                    tab.setText(R.string.languages);
                }
            } else {
                tab.setText(R.string.series);
            }
        } else {
            tab.setText(R.string.movies);
        }
    }
}
