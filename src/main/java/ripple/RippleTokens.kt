/*
 * Ripple defaults: a hovered-ripple radius local that stays Dp.Unspecified unless provided, and
 * pressed, hovered and focused RippleAlpha sets.
 */
package ripple

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

val LocalHoveredRippleRadius = staticCompositionLocalOf<Dp> {
    Dp.Unspecified
}

val pressedAlphas: RippleAlpha = RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)

val hoveredAlphas: RippleAlpha = RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)

val focusedAlphas: RippleAlpha = RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f)
