/*
 * Binds item_streaming_twolines by handing its root, title, subtitle and avatar views to
 * UserItemBinding. Every binding hook is a no-op, so those views change only when callers set
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding of layout/item_streaming_twolines.xml; nothing in it is bound to data.
 */
public class UserItemBindingImpl extends UserItemBinding {

    public UserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The arguments run root, root as LinearLayout, title, subtitle, avatar, and then the
        // component last, unlike the component-first order of the other bindings. The root must be
        // a LinearLayout, or the cast throws.
        super(root, (LinearLayout) root, (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.subtitle),
                (CircularImageView) root.findViewById(R.id.avatar), bindingComponent);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
