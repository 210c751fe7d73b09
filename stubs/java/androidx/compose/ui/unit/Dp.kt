// Stand-in for Compose UI's Dp and Density.
package androidx.compose.ui.unit

/**
 * Two Dp of equal value are not equal here, unlike Compose's value class.
 */
class Dp(val value: Float) {
    companion object {
        val Unspecified = Dp(Float.NaN)
    }
}

interface Density {
    val density: Float

    fun Dp.toPx(): Float = value * density
}
