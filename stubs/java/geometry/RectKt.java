// Stand-in for Compose UI's IntRect.toRect().
package geometry;

import android.graphics.Rect;

public final class RectKt {
    public static Rect2 toRect(Rect rect) {
        return new Rect2(rect.left, rect.top, rect.right, rect.bottom);
    }
}
