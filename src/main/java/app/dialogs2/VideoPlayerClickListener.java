/*
 * Click handler for a player-sheet row, shared across screens through an actionType code set by
 * its only constructor. Most branches launch through MediaLauncher.vlc with the link at index. One
 * branch builds the view intent itself, and type 2 casts through MediaLauncher.webCast instead.
 * The callback and payload are cast to the types each screen passes, and the dialog is hidden
 * after a launch.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import com.applovin.impl.qu_2;

import java.util.ArrayList;

import app.bundles.CastHelper.CastCallback;
import app.details.listeners.AnimeDetailsPresenter;
import app.details.listeners.QualitySelectionListener;
import episodes.Episode;
import app.model.HomeContent;
import app.ui.media.LoginFormContainer;
import app.ui.media.QualityChoiceCallback;
import app.intents.IntentUtils;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

/**@noinspection unchecked*/
public final class VideoPlayerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CastCallback callback;
    /**
     * Raw list of Version entries. Every branch reads links.get(index), so index must be within
     * its size.
     */
    public final ArrayList links;
    public final int index;
    /**
     * The payload type follows actionType: HomeContent for 0, History for 1, Episode for 2,
     * LatestEpisodes for 3, and Media for 4 and default.
     */
    public final Object payload;
    public final int actionType;

    public VideoPlayerClickListener(int index, int actionType, CastCallback callback, Dialog dialog, Object payload, ArrayList links) {
        this.actionType = actionType;
        this.callback = callback;
        this.links = links;
        this.index = index;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                // Type 0 pairs the chosen link with the home item's first episode.
                var owner = ((EpisodeLinksCallback) this.callback).observer;
                MediaLauncher.vlc(owner.listener.presenter.context, ((Version) this.links.get(this.index)).label, (Episode) ((HomeContent) this.payload).getEpisodes().get(0));
                this.dialog.hide();
                break;
            case 1:
                Dialog playerDialog = this.dialog;
                AnimeDetailsCallback streamCallback = (AnimeDetailsCallback) this.callback;
                // Type 1 builds the view intent directly, so the title, poster and a header bundle
                // can be attached for the player package.
                Intent intent = new Intent("android.intent.action.VIEW");
                IntentUtils.setDataAndPackage(((Version) this.links.get(this.index)).label, intent, "video/*", "org.videolan.vlc");
                History history = (History) this.payload;
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = streamCallback.host.this$0;
                qu_2.f(animeDetailsActivity.settingsProvider, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // The sheet is hidden only when the start succeeds. On ActivityNotFoundException a
                // market page for the player package opens instead, and the sheet stays visible.
                try {
                    animeDetailsActivity.startActivity(intent);
                    playerDialog.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent intent6 = new Intent("android.intent.action.VIEW");
                    intent6.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    animeDetailsActivity.startActivity(intent6);
                }
                break;

            case 2:
                // Type 2 goes to webCast, not to a player app, using the cast handler's context
                // and settings.
                AnimeDetailsPresenter.CastSessionHandler holder2 = ((QualitySelectionListener) this.callback).holder;
                MediaLauncher.webCast(holder2.this$0.context, ((Version) this.links.get(this.index)).label, (Episode) this.payload, holder2.this$0.settings);
                this.dialog.hide();
                break;

            case 3:
                // Type 3 plays a latest-episodes item through the holder owner's context.
                var holder4 = ((QualityChoiceCallback) this.callback).holder;
                MediaLauncher.vlc(holder4.owner.context,
                        ((Version) this.links.get(this.index)).label, (LatestEpisodes) this.payload);
                this.dialog.hide();
                break;
            case 4:
                // Type 4 plays the chosen link with the movie.
                MediaLauncher.vlc(((QualitySelectListener) this.callback).owner.listener.presenter.context,
                        ((Version) this.links.get(this.index)).label, (Media) this.payload);
                this.dialog.hide();
                break;
            default:
                // Any other type plays the first episode of the media's first season, so that
                // season and episode must exist.
                final LoginFormContainer.ClickListener clickListener = ((LoginFormContainer.ClickListener.SourceDialogContext) this.callback).clickListener;
                MediaLauncher.vlc(  clickListener.container.context,
                        ((Version) this.links.get(this.index)).label, (((Episode) ((Media) this.payload).getSeasons().get(0).getEpisodes().get(0))));
                this.dialog.hide();
        }

    }
}
