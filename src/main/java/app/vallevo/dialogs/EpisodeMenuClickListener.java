/*
 * Opens the overflow popup menu for one episode row. The episode_item_popup menu is inflated, and
 * the comments entry is hidden when comments are turned off in settings. Menu icons are forced
 * visible. Item taps go to an EpisodeMenuItemListener built from the same handler, episode and
 * position.
 */
package app.vallevo.dialogs;

import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.R;

import episodes.Episode;
import androidx.appcompat.widget.PopupMenu;

public final class EpisodeMenuClickListener implements View.OnClickListener {
    public final Episode media;
    public final int position;
    public final AdController2.AdResultHandler parent;

    @Override
    public final void onClick(View view) {
        AdController2 controller = parent.adapter;
        Context context = view.getContext();

        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.episode_item_popup);

        int commentsEnabled = controller.settings.getSettings().getEnableComments();
        // Only 0 hides the comments entry; any other value, for example 2, leaves it visible.
        popupMenu.getMenu().findItem(R.id.episode_comments).setVisible(commentsEnabled != 0);

        // The popup's menu is cast to MenuBuilder, so it must be the appcompat implementation for
        // the helper to be built.
        androidx.appcompat.view.menu.MenuPopupHelper menuBuilder = new androidx.appcompat.view.menu.MenuPopupHelper(context, (androidx.appcompat.view.menu.MenuBuilder) popupMenu.getMenu(), view);
        menuBuilder.setForceShowIcon(true);

        androidx.appcompat.view.menu.MenuPopupHelper popup = menuBuilder;
        if (popup != null) popup.setForceShowIcon(true);

        // The new listener gets the same parent, media and position, so every menu action refers
        // to the tapped row.
        PopupMenu.OnMenuItemClickListener listener = new EpisodeMenuItemListener(parent, media, position);
        popupMenu.setOnMenuItemClickListener(listener);

        popupMenu.show();
    }

    public EpisodeMenuClickListener(AdController2.AdResultHandler parent, Episode media, int position) {
        this.parent = parent;
        this.media = media;
        this.position = position;
    }
}
