/*
 * Abstract binding for a user row with an avatar, a title and a subtitle inside a LinearLayout
 * container; it has no observable slots or variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class UserItemBinding extends ViewDataBinding{

    public static final int NO_FLAGS;

    @NonNull
    public final CircularImageView avatar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    static {
        // The static block fixes NO_FLAGS at 0; the constructor passes a literal 0 to super.
        NO_FLAGS = 0;
    }

    public UserItemBinding(View _root, LinearLayout container, TextView title, TextView subtitle, CircularImageView avatar, Object _bindingComponent) {
        // The binding component comes last in this signature but first in the super call.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }
}
