package ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.State

/**
 * Defines state layer for ripple-like indications.
 * @param bounded of ripple.
 * @param rippleAlpha as ripple alpha.
 */
class StateLayer(
    val bounded: Boolean,
    val rippleAlpha: State<RippleAlpha>
) {
    /**
     * Current interaction in animation.
     */
    var currentInteraction: Interaction? = null

    /**
     * Interactions in progress.
     */
    val interactions = ArrayList<Interaction>()

    /**
     * Alpha for [StateLayer].
     */
    val alpha = Animatable(0f)
}
