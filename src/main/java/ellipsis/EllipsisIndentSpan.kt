/*
 * A leading-margin span that reserves no margin. When it draws the last line of a layout and that
 * line is ellipsized, it shifts the canvas right by the ellipsis start plus the ellipsis width;
 * for example, 40 and 8 give a translation of 48.
 */
package ellipsis

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisIndentSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or paint, nothing is measured or moved.
        layout ?: return
        p ?: return
        val line = layout.getLineForOffset(start)
        if (line == layout.lineCount - 1) {
            if (layout.getEllipsisCount(line) > 0) {
                val ellipsisStart = layout.getEllipsisStart(line, p)
                val ellipsisWidth = layout.getEllipsisWidth(line, p)
                val start = ellipsisStart + ellipsisWidth
                if (start != 0.0f) {
                    c!!.translate(start, 0.0f)
                }
            }
        }
    }
}
