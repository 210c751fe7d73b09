/*
 * Abstract binding for a layout holding a primary and a secondary TextView; its static inflate
 * builds the concrete binding for R.layout.text_pair through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmenix.makkitvseries.R;

public abstract class TextPairBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the local field count, so no observable fields are tracked.
     */
    public static final int defaultFlag;
    // views
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    static {
        defaultFlag = 0;
    }

    public TextPairBinding(Object _bindingComponent, View _root, TextView primaryText,
                              TextView secondaryText) {
        super(_bindingComponent, _root, defaultFlag);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the binding the library registered for text_pair; with attachToParent true, the
        // inflated root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.text_pair, parent, attachToParent);
    }

}
