/*
 * Resolves each view once, hands them to the superclass constructor, then adopts the included
 * toolbar's binding as a child and tags the root. It has no binding work of its own: executing,
 * invalidating and pending checks all forward to the toolbar binding. setVariable accepts no
 * variable id, and field changes never trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.customview.EmptyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.handlers.ObservableUiState;

/**
 * Binding of layout/activity_devices_management.xml; the toolbar comes from the included
 * main_toolbar_others.
 */
public class DownloadsBindingImpl extends DownloadsBinding {

    public DownloadsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, (AppBarLayout) root.findViewById(R.id.appBar), (LinearLayout) root.findViewById(R.id.header),
                (ConstraintLayout) root, (TextView) root.findViewById(R.id.title), (LinearLayout) root.findViewById(R.id.placeholder),
                (EmptyRecyclerView) root.findViewById(R.id.recyclerView),
                (MainToolbarOthersBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarInclude)),
                (FrameLayout) root.findViewById(R.id.listContainer));
        // Registering the toolbar binding as contained makes this binding its parent. setRootTag
        // lets DataBindingUtil.getBinding on root return this object.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
    }

    @Override
    public void setItem(@Nullable ObservableUiState item) {
        mItem = item;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        toolbarBinding.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so setting the item by variable id is ignored; setItem is the way to store
        // it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
