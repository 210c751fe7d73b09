package ripple

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates [StateLayer.alpha] to `0f`.
 * @param stateLayer which alpha will be animated.
 * @param animationSpec for animations.
 */
internal suspend fun animateToZeroAlpha(stateLayer: StateLayer, animationSpec: AnimationSpec<Float>) {
    // At 0f RippleNode.draw skips drawing, so this hides the layer completely.
    stateLayer.alpha.animateTo(0f, animationSpec)
}
