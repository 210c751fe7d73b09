/*
 * A frame layout that inflates the player controller layout into itself and toggles its controls
 * on each touch. Every touch first cancels any pending hideRunnable post on the main-thread
 * handler. Visible controls then fade out over 500 ms and become GONE at the end. Hidden controls
 * are shown only when the view model's controllerState is not 1, and when keepControlsVisible is
 * false they also fade in and get a five-second hide post. viewModel must be set before the first
 * touch, because onTouchEvent reads it without a null check.
 */
package controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.room.t_2;

import databinding.UiControllerViewBinding;

import settings.PlayerSettings;

import com.calmenix.makkitvseries.R;

public final class PlayerControlsView extends FrameLayout {
    public final UiControllerViewBinding binding;
    public final Handler handler;
    public PlayerSettings viewModel;
    public final t_2 hideRunnable = new t_2(this, 6);

    public PlayerControlsView(Context context) {
        super(context, null, 0);
        this.binding = (UiControllerViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ui_controller_view, this, true, null);
        this.handler = new Handler(Looper.getMainLooper());
        new Thread(this.hideRunnable).start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the post here stops a queued hide from running after the view has left the
        // window.
        this.handler.removeCallbacks(this.hideRunnable);
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.handler.removeCallbacks(this.hideRunnable);
        // 0 is View.VISIBLE; the overlay is hidden through the view model's overlayVisible field,
        // not by changing the view directly.
        if (this.binding.overlayLayout.getVisibility() == 0) {
            this.viewModel.overlayVisible.set(Boolean.FALSE);
        }
        if (this.binding.controlsLayout.getVisibility() == 0) {
            Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setDuration(500L);
            this.binding.controlsLayout.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    // GONE (8) is set only when the fade ends, so the controls stay on screen
                    // while they fade.
                    PlayerControlsView.this.binding.controlsLayout.setVisibility(8);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                }
            });
        } else if (this.viewModel.controllerState.get() != 1) {
            // The controls reappear only when controllerState is not 1. Otherwise the touch
            // leaves them hidden.
            this.binding.controlsLayout.setVisibility(0);
            if (!this.viewModel.keepControlsVisible.get()) {
                // hide the controls again after five seconds
                this.handler.postDelayed(this.hideRunnable, 5000L);
                // When keepControlsVisible is true, the controls appear at once with no fade and
                // no hide is scheduled.
                Animation alphaAnimation2 = new AlphaAnimation(0.0F, 1.0F);
                alphaAnimation2.setDuration(500L);
                this.binding.controlsLayout.startAnimation(alphaAnimation2);
            }
        }
        // Whether the touch is consumed is left to the FrameLayout handling.
        return super.onTouchEvent(motionEvent);
    }
}
