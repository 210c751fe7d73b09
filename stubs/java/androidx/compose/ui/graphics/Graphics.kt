// Stand-in for Compose UI graphics: Color, ClipOp and Canvas as the app's ripple code uses them.
package androidx.compose.ui.graphics

data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float) {
    companion object {
        /**
         * Equal here to any Color(0f, 0f, 0f, 0f), whereas Compose keeps Unspecified distinct from
         * Transparent.
         */
        val Unspecified = Color(0f, 0f, 0f, 0f)
    }
}

enum class ClipOp {
    Intersect
}

interface Canvas {
    fun save()

    fun restore()
}
