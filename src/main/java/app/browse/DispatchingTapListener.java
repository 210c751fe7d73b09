/*
 * A click listener whose constructor mode picks the action. Mode 0 forwards the tap to a networks
 * fragment's selector prompt. Any other mode hides a player's resize control layout, since 8 is
 * View.GONE.
 */
package app.browse;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

public final class DispatchingTapListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DispatchingTapListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        Object obj = this.target;
        switch (n) {
            case 0: {
                // For mode 0 the target must be a NetworksLoadingFragment, or the cast throws.
                NetworksLoadingFragment fragment = (NetworksLoadingFragment) obj;
                fragment.binding.selectorPrompt.performClick();
                break;
            }
            default:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) obj;
                player.binding.resizeControlLayout.setVisibility(8);
        }
    }
}
