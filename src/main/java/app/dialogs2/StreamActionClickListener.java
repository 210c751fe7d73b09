package app.dialogs2;

import app.ui.holders.Observer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.dialogs2.MediaHomePresenter.MediaHomeListener;
import app.model.HomeContent;
import app.ui.media.LoginFormContainer;
import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

/**
 * Handles clicks inside source dialogs.
 *
 * <p>
 * The listener is reused across several scenarios, so it defines an integer
 * {@link #type} to select the correct branch at runtime: type 0 plays a source
 * of the first home-content episode, any other type plays a media source.
 * </p>
 */
public final class StreamActionClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final Object data;

    /**
     * Cast by type: MediaHomeListenerHolder for type 0, LoginFormContainer.ClickListener
     * otherwise.
     */
    public final Object holder;

    /**
     * Index into the media's video list, or for type 0 into the first episode's sources.
     */
    public final int index;

    public final int type;

    public StreamActionClickListener(Object holder, Object data, int index, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            default: {
                LoginFormContainer.ClickListener viewBinding = (LoginFormContainer.ClickListener)this.holder;
                Context context = viewBinding.owner.context;
                Media media = (Media)this.data;
                // index must be valid for the media's video list.
                MediaLauncher.webCast(context, ((MediaSourceItem)media.getVideos().get(this.index)).getLink(), media);
                this.dialog.hide();
                break;
            }
            case 1: {
                // A continue-watching movie's source list: the source at index, to Web Video Caster.
                Media movie = (Media)this.data;
                MediaLauncher.webCast(((Observer)this.holder).listener.presenter.context, movie.getVideos().get(this.index).getLink(), movie);
                this.dialog.hide();
                break;
            }
            case 0: {
                MediaHomeListenerHolder listenerHolder = (MediaHomeListenerHolder)this.holder;
                MediaHomeListener outer = listenerHolder.outer;
                Context context = outer.presenter.context;
                HomeContent homeContent = (HomeContent)this.data;
                // Both this lookup and the next read the first episode; an empty episode or source
                // list throws.
                String link = ((MediaSourceItem)((Episode)homeContent.getEpisodes().get(0)).getVideos().get(this.index)).getLink();
                Episode episode = (Episode)homeContent.getEpisodes().get(0);
                SettingsRepository settings = outer.presenter.settingsRepository;
                MediaLauncher.webCast(context, link, episode);
                // Last case, so the missing break causes no fall-through.
                this.dialog.hide();
            }
        }
    }
}
