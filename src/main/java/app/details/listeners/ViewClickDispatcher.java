/*
 * Serves as one click listener for several screens, branching on the kind number fixed at
 * construction and casting the stored target to the matching type. Kind 0 goes back from the anime
 * details screen with split animations, and kind 1 opens the profile list or profile editor from
 * the home controller. Kind 2 opens registration from login with a fade, and any other kind
 * releases the player and hides its controls.
 */
package app.details.listeners;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;
import com.calmenix.makkitvseries.ui.register.RegisterActivity;
import com.calmenix.makkitvseries.ui.users.UserProfiles;

import app.home.AdController2;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object origin, int i) {
        this.kind = i;
        this.target = origin;
    }

    @Override
    public final void onClick(View view) {
        Object origin = this.target;
        switch (this.kind) {
            case 0:
                int flag = AnimeDetailsActivity.DEFAULT_FLAG;
                ((AnimeDetailsActivity) origin).onBackPressed();
                ((AnimeDetailsActivity) origin).overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
            case 1:
                // A profiles setting of 1 opens UserProfiles and any other value opens
                // EditProfileActivity; both start through requireActivity, which throws when no
                // activity is attached.
                if (((AdController2) origin).userState.getSettings().getProfilesEnabled() == 1) {
                    ((AdController2) origin).requireActivity().startActivity(new Intent(((AdController2) origin).requireActivity(), UserProfiles.class));
                    return;
                } else {
                    ((AdController2) origin).requireActivity().startActivity(new Intent(((AdController2) origin).requireActivity(), EditProfileActivity.class));
                    return;
                }
            case 2:
                int flags = LoginActivity.DEFAULT_FLAGS;
                // The transition override comes after startActivity so that it applies to this
                // launch.
                Intent intent2 = new Intent((LoginActivity) origin, RegisterActivity.class);
                ((LoginActivity) origin).startActivity(intent2);
                ((LoginActivity) origin).overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                return;
            default:
                ((EasyPlexMainPlayer) origin).releasePlayer();
                ((EasyPlexMainPlayer) origin).controls.hide();
                return;
        }
    }
}
