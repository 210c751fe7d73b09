// Stand-in for Compose UI's Size.
package androidx.compose.ui.geometry

/**
 * Two sizes with equal width and height are not equal here, unlike Compose's Size.
 */
class Size(val width: Float, val height: Float)
