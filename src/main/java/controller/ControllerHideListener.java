/*
 * Hides a PlayerControlsView's controls layout once an animation finishes; the start and repeat
 * events do nothing.
 */
package controller;

import android.view.animation.Animation;

public final class ControllerHideListener implements Animation.AnimationListener {
    public final PlayerControlsView controller;

    public ControllerHideListener(PlayerControlsView playerControlsView) {
        this.controller = playerControlsView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the layout is removed from view and stops taking space only after the
        // animation has run.
        this.controller.binding.controlsLayout.setVisibility(8);
    }
}
