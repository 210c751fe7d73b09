/*
 * Click handler shared by several screens, where kind fixes the target's type. Kind 0 opens
 * LoginActivity from an AdController2. Kind 1 starts Google sign-in from a LoginActivity. Kind 2
 * hands the click to r4_2.a. Any other kind clicks the player's secondary button.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.inmobi.media.r4_2;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LoginClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Fragment fragment = (AdController2) target;
                Intent loginIntent = new Intent(fragment.requireActivity(), LoginActivity.class);
                fragment.startActivity(loginIntent);
                break;
            case 1:
                LoginActivity activity = (LoginActivity) target;
                Intent signInIntent = activity.googleSignInClient.getSignInIntent();
                // Request code 9002 is how the activity matches the sign-in result when it comes
                // back through onActivityResult.
                activity.startActivityForResult(signInIntent, 9002);
                break;
            case 2:
                r4_2.a((r4_2) target, view);
                break;
            default:
                EasyPlexMainPlayer player = ((EasyPlexMainPlayer)target);
                player.binding.secondaryButton.performClick();
        }

    }
}
