/*
 * A Runnable whose job is picked by the kind given at construction; kind 6 auto-hides a player's
 * controls. On the main thread it fades the controls out over half a second, unless they are
 * already hidden, there is no view model, or the view model's flag asks to keep them visible.
 * Other kinds do nothing.
 */
package androidx.room;

import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import controller.ControllerHideListener;
import controller.PlayerControlsView;

/**
 * The app's runnables merged here. When a is 6, b is a PlayerControlsView and the run hides its
 * controls.
 */
public final class t_2 implements Runnable {
    // Selects which runnable runs.
    public final int a;
    public final Object b;

    public t_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void run() {
        switch (a) {
            case 6: {
                PlayerControlsView view = (PlayerControlsView) b;
                // Started on its own thread when the view is made, it leaves the controls up for the
                // five seconds a tap gives them, then runs again on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    view.handler.postDelayed(this, 5000L);
                    return;
                }
                // Even on the main thread the check is posted to the view's handler instead of
                // running inline, so it runs after the work that the handler has already queued.
                view.handler.post(() -> {
                    // Skipping controls that are not visible avoids replaying the fade on a hidden
                    // layout, and a missing view model is treated the same as a request to keep
                    // the controls.
                    if (view.binding.controlsLayout.getVisibility() != View.VISIBLE
                            || view.viewModel == null || view.viewModel.keepControlsVisible.get()) {
                        return;
                    }
                    // Alpha goes from 1 to 0 over 500 ms; the animation does not change the view's
                    // visibility itself, so what follows the fade is left to
                    // ControllerHideListener.
                    Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                    fadeOut.setDuration(500L);
                    fadeOut.setAnimationListener(new ControllerHideListener(view));
                    view.binding.controlsLayout.startAnimation(fadeOut);
                });
                return;
            }
        }
    }
}
