package ripple

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import z.c0_2

/**
 * Creates and remembers a ripple indication.
 *
 * @param bounded if true, ripple is clipped by the bounds of the target layout
 * @param radius the radius for the ripple. If [Dp.Unspecified] is provided then the size will be
 * calculated based on the target layout
 */
@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified
): RippleIndication {
    val color = rememberUpdatedState(Color.Unspecified)
    // Keyed on bounded and radius only. The color goes in as a State holder rather than a plain
    // value.
    return remember(bounded, radius) {
        RippleIndication(bounded, radius, color)
    }
}

/**
 * Animation spec for ripple alpha changes.
 */
val rippleAlphaSpec: TweenSpec<Float> = TweenSpec(
    durationMillis = 15,
    easing = c0_2.c
)
