package app.ui.listeners;

import android.animation.AnimatorListenerAdapter;

/** Empty animator listener. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
}
