// Stand-in for Compose foundation's interactions.
package androidx.compose.foundation.interaction

/**
 * Press carries no position here; in Compose it is built with a pressPosition offset.
 */
interface Interaction

interface PressInteraction : Interaction {
    class Press : PressInteraction
}
