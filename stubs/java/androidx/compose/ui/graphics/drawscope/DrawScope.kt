// Stand-in for Compose UI's DrawScope, as the app's ripple code draws with it.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

interface DrawTransform {
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp)
}

interface DrawContext {
    val canvas: Canvas
    val transform: DrawTransform
    var size: Size
}

interface DrawScope : Density {
    val size: Size
    val drawContext: DrawContext

    /**
     * Only color and radius are taken; Compose's drawCircle also takes center, alpha and style,
     * all defaulted.
     */
    fun drawCircle(color: Color, radius: Float)
}
