package ripple

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates [StateLayer.alpha] to [pressedAlpha].
 * @param stateLayer of ripple or highlight.
 * @param pressedAlpha which will be animated to.
 * @param animationSpec for animations.
 */
internal suspend fun animateToPressedAlpha(
    stateLayer: StateLayer,
    pressedAlpha: Float,
    animationSpec: AnimationSpec<Float>
) {
    // Suspends until the animation ends. A newer animateTo on the same Animatable cancels this
    // one.
    stateLayer.alpha.animateTo(pressedAlpha, animationSpec)
}
