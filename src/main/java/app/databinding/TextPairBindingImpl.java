/*
 * Binds text_pair by finding its primary and secondary texts and passing them to TextPairBinding.
 * Every binding hook is a no-op, so the texts change only when callers set them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/text_pair.xml; nothing in it is bound to data.
 */
public class TextPairBindingImpl extends TextPairBinding {

    public TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, root.findViewById(R.id.primaryText), root.findViewById(R.id.secondaryText));
        // Tags the root with this binding, so that DataBindingUtil.getBinding on the root returns
        // it.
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
        // Returning false rejects every variable id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
