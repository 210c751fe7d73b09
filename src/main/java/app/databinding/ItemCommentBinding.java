/*
 * Holds one comment row's avatar, author name, text and menu button, resolved by id once in the
 * constructor. It has no inflate method, so the caller must inflate item_comment and pass in its
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/item_comment.xml: one comment.
 */
public class ItemCommentBinding extends ViewBindingBase {

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final ImageView menuButton;

    public ItemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        userAvatar = root.findViewById(R.id.userAvatar);
        userName = root.findViewById(R.id.userName);
        commentText = root.findViewById(R.id.commentText);
        menuButton = root.findViewById(R.id.menuButton);
    }
}
