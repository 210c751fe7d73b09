/*
 * Opens the popup menu for one episode row and routes its item clicks to EpisodeMenuClickListener2
 * with the same holder, episode and position.
 */
package app.details.listeners;

import android.view.View;

import app.details.listeners.AnimeDetailsPresenter.CastSessionHandler;
import com.calmenix.makkitvseries.R;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import episodes.Episode;

public final class EpisodeMenuClickListener implements View.OnClickListener {

    public final CastSessionHandler holder;
    public final Episode media;
    public final int index;

    public EpisodeMenuClickListener(CastSessionHandler holder, Episode media, int index) {
        this.holder = holder;
        this.media = media;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler currentHolder = this.holder;
        currentHolder.getClass();
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.episode_item_popup);
        // The comments entry is hidden only when enableComments is 0; any other value shows it.
        popupMenu.getMenu().findItem(R.id.episode_comments)
                .setVisible(currentHolder.owner.settingsRepository.getSettings().getEnableComments() != 0);
        // Force the menu item icons to be shown
        MenuPopupHelper builder = new MenuPopupHelper(view.getContext(), (MenuBuilder) popupMenu.getMenu(), view);
        // The helper wraps the popup's own menu, which must be a MenuBuilder for the cast to
        // succeed.
        builder.setForceShowIcon(true);
        MenuPopupHelper helper = builder;
        if (helper != null) {
            helper.setForceShowIcon(true);
        }
        popupMenu.setOnMenuItemClickListener(new EpisodeMenuClickListener2(currentHolder, media, index));
        popupMenu.show();
    }
}
