/*
 * Wraps the Resources passed in through Args, a holder that carries only that one value. The
 * static lock and instance are public and left to outside code to manage.
 */
package res;

import android.content.res.Resources;

/**
 * The app's resources, shared: SingletonProvider makes the one instance under lock.
 */
public final class ResourceHelper {
    public static final Object lock = new Object();
    public static ResourceHelper instance;

    public final Resources resources;

    public ResourceHelper(Args args) {
        this.resources = args.resources;
    }

    public static final class Args {
        public final Resources resources;

        public Args(Resources resources) {
            this.resources = resources;
        }
    }
}
