package ripple

import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Base class for ripple indications that draw a shared [StateLayer].
 *
 * @param bounded indicates if the ripple should be clipped to the bounds of the component
 * @param rippleAlpha the alpha values of the ripple
 */
abstract class RippleNode(
    bounded: Boolean,
    rippleAlpha: State<RippleAlpha>
) : IndicationInstance {

    /**
     * Holds the alpha that draw() reads; subclasses drive it through handleInteraction and
     * resetInteraction.
     */
    val stateLayer = StateLayer(bounded, rippleAlpha)

    /**
     * Draws the state layer at its current alpha.
     * @param drawScope to draw into.
     * @param radius of ripple. If it is unspecified, the radius is derived from the size.
     * @param color of ripple.
     */
    fun draw(drawScope: DrawScope, radius: Dp, color: Color) {
        val bounded = stateLayer.bounded

        // Dp.Unspecified is NaN, so a NaN radius means none was given and the end radius is
        // derived from the current draw size instead.
        val radius = if (!radius.value.isNaN()) {
            with(drawScope) { radius.toPx() }
        } else {
            getRippleEndRadius(drawScope, bounded, drawScope.size)
        }

        val alpha = stateLayer.alpha.value

        // At zero alpha nothing is drawn, so an idle layer issues no canvas calls.
        if (alpha > 0f) {
            val color = color.copy(alpha = alpha)
            if (bounded) {
                val width = drawScope.size.width
                val height = drawScope.size.height
                val contextSize = drawScope.drawContext.size
                // save/restore limits the clip to this circle so it does not affect later drawing.
                // The context size is then put back to its earlier value.
                drawScope.drawContext.canvas.save()
                drawScope.drawContext.transform.clipRect(0f, 0f, width, height, ClipOp.Intersect)
                drawScope.drawCircle(color = color, radius = radius)
                drawScope.drawContext.canvas.restore()
                drawScope.drawContext.size = contextSize
            } else {
                drawScope.drawCircle(color, radius)
            }
        }
    }

    abstract fun handleInteraction(
        interaction: PressInteraction.Press,
        scope: CoroutineScope
    )

    abstract fun resetInteraction(interaction: PressInteraction.Press)
}
