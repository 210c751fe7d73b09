package androidx.databinding;

import android.app.Activity;

/**
 * Holds a mapper instance and the activity-first form of setContentView that the app calls.
 */
public final class g_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T c(int layoutId, Activity activity) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
