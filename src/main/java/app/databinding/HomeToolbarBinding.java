/*
 * Wraps the toolbar subtree that FragmentHomeBinding hands to it, resolving the menu and
 * notification buttons, a progress spinner, the avatar and the count badge by id. Lookups run
 * against that subtree only, so these ids need to be unique only within the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.R;

/**
 * The home tab's toolbar (part of layout/fragment_home.xml): drawer button, promo link,
 * notifications bell and the signed-in user's avatar.
 */
public final class HomeToolbarBinding {

    @NonNull
    public final View root;

    @NonNull
    public final Button menuButton;

    @NonNull
    public final ProgressBar toolbarProgress;

    @NonNull
    public final Button notificationsButton;

    @NonNull
    public final ImageView toolbarAvatar;

    // The count shown beside the toolbar's buttons (app.ui.observers.MultiCaseObserver case 3).
    @NonNull
    public final TextView badge;

    /**
     * root must be non-null. A homeToolbar missing from the parent layout fails here with
     * NullPointerException on the first lookup.
     */
    public HomeToolbarBinding(@NonNull View root) {
        this.root = root;
        menuButton = root.findViewById(R.id.menuButton);
        toolbarProgress = root.findViewById(R.id.toolbarProgress);
        notificationsButton = root.findViewById(R.id.notificationsButton);
        toolbarAvatar = root.findViewById(R.id.toolbarAvatar);
        badge = root.findViewById(R.id.badge);
    }
}
