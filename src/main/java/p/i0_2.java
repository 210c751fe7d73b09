// AppCompat's PopupMenu under its R8 name: b(int) inflates, b is the menu, e the click listener c() shows it with.
package p;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu anchored to a view and built from a menu resource.
 */
public class i0_2 extends PopupMenu {
    public final Menu b;
    public PopupMenu.OnMenuItemClickListener e;

    public i0_2(Context context, View anchor) {
        super(context, anchor);
        // Kept at construction; inflating fills this same menu, so b shows the inflated items.
        this.b = getMenu();
    }

    public void b(int menuRes) {
        inflate(menuRes);
    }

    public void c() {
        // e is read only when c() runs, so it must be set before c(); a null e shows the menu with
        // no click listener.
        setOnMenuItemClickListener(e);
        show();
    }
}
