package app.details.listeners;

import android.view.View;

import app.details.listeners.AnimeDetailsPresenter.CastSessionHandler;
import com.calmenix.makkitvseries.R;
import androidx.appcompat.view.menu.MenuPopupHelper;
import menus.MenuPopup;
import popup.PopupMenu;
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
        // The comments entry is hidden only when comments are set to 0 in settings.
        popupMenu.mMenu.findItem(R.id.episode_comments)
                .setVisible(currentHolder.owner.settingsRepository.getSettings().getEnableComments() != 0);
        // Force the menu item icons to be shown
        MenuPopupHelper builder = popupMenu.mPopup;
        // The helper flag covers a popup built later, and the check below covers one that already
        // exists.
        builder.mForceShowIcon = true;
        MenuPopup helper = builder.mPopup;
        if (helper != null) {
            helper.setForceShowIcon(true);
        }
        // The item handler gets the same episode and index, so menu actions apply to this row.
        popupMenu.mMenuItemClickListener = new EpisodeMenuClickListener2(currentHolder, media, index);
        popupMenu.show();
    }
}
