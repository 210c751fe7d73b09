// AppCompat's PopupMenu under the name the download row's click uses; show() applies menuItemClickListener.
package popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class AnchoredPopupMenu extends PopupMenu {
    /**
     * May be set any time before show(); a null value leaves the menu with no item click listener.
     */
    public PopupMenu.OnMenuItemClickListener menuItemClickListener;

    public AnchoredPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    public void show() {
        // Applied here rather than in the constructor, so a listener assigned after construction
        // still takes effect.
        setOnMenuItemClickListener(menuItemClickListener);
        super.show();
    }
}
