/*
 * Click handler for the MX Player row of a player sheet, shared by several screens through an
 * action-type code. Each branch casts the callback and payload to the types that screen passes and
 * takes a context from the callback's owner chain. It then either hands a stream address to
 * MediaLauncher or builds a view intent itself, and hides the dialog. The two convenience
 * constructors fix the type at 2 and 3, and other types come from the general constructor. A type
 * whose arguments do not match fails on the casts at click time.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import com.applovin.impl.qu_2;

import java.util.ArrayList;

import app.ui.holders.Observer;
import com.calmenix.makkitvseries.data.local.entity.Media;

import app.bundles.CastHelper.CastCallback;
import episodes.Episode;
import app.model.HomeContent;
import app.ui.media.QualityChoiceCallback;
import app.intents.IntentUtils;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

/**@noinspection unchecked ,ClassCanBeRecord*/
public final class MxPlayerClickListener implements View.OnClickListener {
    /**
     * Raw list of Version entries, read by every type except 3.
     */
    public final ArrayList links;
    public final int actionType;
    /**
     * Position into links for types 0, 1, 4 and default, or into the media's video list for types
     * 2 and 3.
     */
    public final int index;
    public final CastCallback callback;
    /**
     * The payload type depends on actionType: HomeContent for 0, History for 1, Media for 2 to 4,
     * and LatestEpisodes otherwise.
     */
    public final Object payload;
    public final Dialog dialog;

    /**
     * owner stays null here; only the source-list constructor sets it, and type 3 needs it.
     */
    public MxPlayerClickListener(int index, int actionType, CastCallback callback, Dialog dialog, Object payload, ArrayList links) {
        this.actionType = actionType;
        this.links = links;
        this.index = index;
        this.dialog = dialog;
        this.callback = callback;
        this.payload = payload;
    }

    // The continue-watching movie's source list, for the overload that plays a source.
    public Observer owner;

    /** MX Player on a resolved movie link, from a continue-watching movie's player sheet. */
    public MxPlayerClickListener(QualitySelectionCallback callback, ArrayList links, Media media, int index, Dialog dialog) {
        this(index, 2, callback, dialog, media, links);
    }

    /** MX Player on the movie's source at index, from a continue-watching movie's source list. */
    public MxPlayerClickListener(Observer owner, Media media, int index, Dialog dialog) {
        this(index, 3, null, dialog, media, null);
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                // Type 0 plays the chosen link with the home item's first episode, using the
                // observer's settings.
                var observer = ((EpisodeLinksCallback) callback).observer;
                MediaLauncher.mxPlayer(observer.listener.presenter.context, ((Version) links.get(index)).label, (Episode) ((HomeContent) payload).getEpisodes().get(0), observer.listener.presenter.settings);
                dialog.hide();
                break;
            case 1:
                Dialog playerDialog = this.dialog;
                AnimeDetailsCallback streamCallback = (AnimeDetailsCallback) callback;
                // Type 1 builds the view intent itself, so the title, poster and a header bundle
                // go with it to the player package.
                Intent intent = new Intent("android.intent.action.VIEW");
                IntentUtils.setDataAndPackage(((Version) this.links.get(index)).label, intent, "video/*", "com.mxtech.videoplayer.ad");
                History history = (History) this.payload;
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = streamCallback.host.this$0;
                qu_2.f(animeDetailsActivity.settingsProvider, bundle, "User-Agent");
                // The same bundle is attached under both header keys.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only when the start succeeds. If no app handles the intent,
                // a market link for the player package opens and the sheet stays up.
                try {
                    animeDetailsActivity.startActivity(intent);
                    playerDialog.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent intent6 = new Intent("android.intent.action.VIEW");
                    intent6.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeDetailsActivity.startActivity(intent6);
                }
                break;
            case 2:
                // Type 2 always plays the first link's label, paired with the media's video at
                // index.
                MediaLauncher.mxPlayer(((QualitySelectionCallback) callback).owner.outer.presenter.context,
                        ((Version) links.get(0)).label, (Media) payload, ((Media) payload).getVideos().get(index));
                dialog.hide();
                break;
            case 3:
                // Type 3 needs no links. The address comes from the media's own video at index,
                // and the context comes from the owner set by the source-list constructor.
                MediaLauncher.mxPlayer(owner.listener.presenter.context, ((Media) payload).getVideos().get(index).getLink(),
                        (Media) payload, ((Media) payload).getVideos().get(index));
                dialog.hide();
                break;
            case 4:
                // Type 4 plays the link at index for the media, with no video entry passed.
                MediaLauncher.mxPlayer(((QualitySelectListener) callback).owner.listener.presenter.context,
                        ((Version) links.get(index)).label, (Media) payload);
                dialog.hide();
                break;
            default:
                // Any other type treats the callback as a QualityChoiceCallback and the payload as
                // a latest-episodes item.
                var holder4 = ((QualityChoiceCallback) callback).holder;
                MediaLauncher.mxPlayer(holder4.owner.context,
                        ((Version) links.get(index)).label, (LatestEpisodes) payload);
                dialog.hide();
                break;

        }

    }
}
