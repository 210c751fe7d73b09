package ripple

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The ripple that rememberRipple gives: clipped or not, its radius, and its colour as a State so
 * that a new colour needs no new indication.
 */
class RippleIndication(
    val bounded: Boolean,
    val radius: Dp,
    val color: State<Color>
)
