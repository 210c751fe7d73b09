/*
 * Keeps one mapper instance for the whole app, and a setContentView that takes the layout id
 * before the activity and passes both to DataBindingUtil in its own order.
 */
package androidx.databinding;

import android.app.Activity;

/**
 * Holds a mapper instance, and setContentView with the layout id first as the app calls it.
 */
public final class g_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static ViewDataBinding c(int layoutId, Activity activity) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
