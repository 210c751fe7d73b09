package holders;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder {

    // Holds the application context only, which lives as long as the process.
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private ContextHolder() {
    }
}
