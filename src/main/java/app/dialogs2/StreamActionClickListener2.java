/*
 * Click handler for an MX Player button with the same four branches as the web-cast handler,
 * calling MediaLauncher.mxPlayer instead. actionType picks how the Object fields are cast: links
 * is a Version list in types 0, 2 and default, and a single address string in type 1. Each branch
 * hides the dialog after launching.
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
public final class StreamActionClickListener2 implements View.OnClickListener {
public final Object holder;
public final Serializable links;
public final Object media;
public final Dialog dialog;
public final int actionType;

    public StreamActionClickListener2(Object holder, Serializable links, Object media, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.links = links;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                var owner = ((QualitySelectListener) holder).owner;
                // Type 0 plays the first link's label with the movie and its first video, so both
                // lists must be non-empty.
                MediaLauncher.mxPlayer(owner.listener.presenter.context,
                        ((ArrayList<Version>) links).get(0).label
                        , (Media) media, ((Media) media).getVideos().get(0));
                dialog.hide();
                break;
            case 1:
                // Type 1 uses links directly as the address string.
                MediaLauncher.mxPlayer(((AnimeDetailsPresenter.CastSessionHandler) holder).owner.context, (String) links, (Episode) media);
                dialog.hide();
                break;
            case 2:
                // Type 2 plays the first episode of the first season.
                MediaLauncher.mxPlayer(((StreamOptionsHolder) holder).clickListener.container.context,
                        ((ArrayList<Version>) links).get(0).label, ((Episode) (((Media) media).getSeasons().get(0).getEpisodes().get(0))));
                dialog.hide();
                break;

            default:
                // Default reads the adapter context from the handler inside the
                // CastStreamsCallback holder; unlike the web-cast version, no settings are passed.
                final AdController2.AdResultHandler handler = ((CastStreamsCallback) holder).owner;
                MediaLauncher.mxPlayer(
                        handler.adapter.context, ((ArrayList<Version>) links).get(0).label, (Episode) media);
                dialog.hide();
                break;

        }
    }
}
