/*
 * Returns the end radius in pixels. For example, a 30 by 40 size gives 25, and bounded at density
 * 2 it gives 25 + 10 × 2 = 45, since density turns 10dp into pixels.
 */
package ripple

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import kotlin.math.hypot

/**
 * Half the diagonal reaches every corner from the centre; a bounded ripple goes 10dp further so
 * that it fills its bounds before it fades.
 */
fun getRippleEndRadius(density: Density, bounded: Boolean, size: Size): Float {
    val radiusCoveringBounds = hypot(size.width, size.height) / 2f
    return if (bounded) radiusCoveringBounds + 10f * density.density else radiusCoveringBounds
}
