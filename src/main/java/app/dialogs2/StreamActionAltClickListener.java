/*
 * Click handler for a web-cast button that serves four screens, chosen by actionType. Holder,
 * links and media are kept as Object or Serializable and cast in each branch: links is a Version
 * list in types 0, 2 and default, and a plain address string in type 1. Each branch passes a
 * context, an address and the item to MediaLauncher.webCast, then hides the dialog rather than
 * dismissing it.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.io.Serializable;
import java.util.ArrayList;

import app.details.listeners.AnimeDetailsPresenter;
import episodes.Episode;
import app.vallevo.dialogs.AdController2;
import app.vallevo.dialogs.CastStreamsCallback;
import app.ui.media.MediaDetailFragment.MediaActionHandler.StreamOptionsHolder;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

/** @noinspection unchecked*/
public final class StreamActionAltClickListener implements View.OnClickListener {
    public final Object holder;
    public final Serializable links;
    public final Object media;
    public final Dialog dialog;
    public final int actionType;

    public StreamActionAltClickListener(Object holder, Serializable links, Object media, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.links = links;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                var owner = ((QualitySelectListener) holder).owner;
                // Fails early when the media has no video.
                ((Media) media).getVideos().get(0);
                // Type 0 casts the first link's label with the movie; only entry 0 of links is
                // read.
                MediaLauncher.webCast(owner.listener.presenter.context,
                        ( (ArrayList<Version>) links).get(0).label
                        , (Media) media);
                dialog.hide();
                break;
            case 1:
                // Type 1 uses links directly as an already resolved address string.
                MediaLauncher.webCast(((AnimeDetailsPresenter.CastSessionHandler) holder).owner.context, (String) links, (Episode) media);
                dialog.hide();
                break;
            case 2:
                // Type 2 casts the first episode of the first season, so the media needs at least
                // one season with one episode.
                MediaLauncher.webCast(((StreamOptionsHolder)holder).clickListener.container.context,
                        (( ArrayList<Version>) links).get(0).label, ((Episode)(((Media)media).getSeasons().get(0).getEpisodes().get(0))));
                dialog.hide();
                break;
                default:
                // Default is the only branch that also passes the adapter's settings.
                final AdController2.AdResultHandler handler = ((CastStreamsCallback) holder).owner;
                        MediaLauncher.webCast(
                                handler.adapter.context,  (( ArrayList<Version>) links).get(0).label, ( Episode) media
                                , handler.adapter.settings );
                        dialog.hide();
                        break;

        }

    }
}
