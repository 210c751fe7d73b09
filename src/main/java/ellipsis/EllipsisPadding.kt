/*
 * Layout extensions that give the horizontal shift for drawing an ellipsized line. A line that
 * overflows on the left and one that overflows on the right are handled separately. Both return 0
 * when the line has no ellipsis or doesn't overflow on that side.
 */
package ellipsis

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

// An ellipsized line may be laid out wider than the layout; these give how far its visible part
// (text up to the ellipsis, plus the ellipsis) must move to sit inside [0, width].
private const val ELLIPSIS = "\u2026"

/**
 * A centered line splits the spare width between both sides, so the slack is halved.
 */
private fun Layout.alignDivisor(line: Int): Int =
    if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1

/** The shift for a line that starts left of the layout (right-to-left text). */
fun Layout.getEllipsisStart(line: Int, paint: Paint): Float {
    val lineLeft = getLineLeft(line)
    if (getEllipsisCount(line) <= 0 || lineLeft >= 0) {
        return 0f
    }
    // The one-argument getEllipsisStart is Layout's own member, the ellipsis offset within the
    // line, not this extension.
    val ellipsisAt = getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line))
    val visible = (ellipsisAt - lineLeft) + paint.measureText(ELLIPSIS)
    // Example: lineLeft -50, ellipsisAt 150, ellipsis width 10 and width 300 give visible 210, so
    // the shift is 50 + 90 = 140, or 95 when centered.
    return abs(lineLeft) + (width - visible) / alignDivisor(line)
}

/** The shift for a line that ends right of the layout. */
fun Layout.getEllipsisWidth(line: Int, paint: Paint): Float {
    val lineRight = getLineRight(line)
    if (getEllipsisCount(line) <= 0 || lineRight <= width) {
        return 0f
    }
    val ellipsisAt = getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line))
    val visible = (lineRight - ellipsisAt) + paint.measureText(ELLIPSIS)
    return width - lineRight - (width - visible) / alignDivisor(line)
}
