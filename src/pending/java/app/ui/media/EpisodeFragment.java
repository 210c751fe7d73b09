package app.ui.media;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.zenvovel.ads.rewarded.RewardedAd;

import settings.SettingsRepository;

/**
 * The latest-episode row under the names its listeners reach it by: EpisodesAdapter extends it, and
 * its card holder (EpisodesAdapter.EpisodeViewHolder) extends the holder types below, so each name
 * is the one adapter and the one holder.
 */
public abstract class EpisodeFragment extends RecyclerView.Adapter {
    public com.google.android.gms.ads.rewarded.RewardedAd googleRewardedAd;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public Context context;
    public SettingsRepository settings;

    /** The card holder as the ad listeners name it; its fields are the adapter under their names. */
    public abstract class AdHost extends RecyclerView.ViewHolder {
        public final EpisodesAdapter owner = (EpisodesAdapter) EpisodeFragment.this;
        public final EpisodesAdapter outer = owner;
        public final EpisodesAdapter adapter = owner;
        public final EpisodesAdapter presenter = owner;
        public final EpisodesAdapter fragment = owner;
        public final EpisodesAdapter parent = owner;

        public AdHost(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract class EpisodeActionHelper extends AdHost {
        public EpisodeActionHelper(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract class EpisodeController extends EpisodeActionHelper {
        public EpisodeController(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract class EpisodeActions extends EpisodeController {
        public EpisodeActions(@NonNull View itemView) {
            super(itemView);
        }
    }
}
