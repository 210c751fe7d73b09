// Stand-in for Compose animation-core's easing curves under their obfuscated names (c: linear).
package z

import androidx.compose.animation.core.Easing

object c0_2 {
    @JvmField
    val c: Easing = Easing { fraction -> fraction }
}
