/*
 * Creates a GlideModule from a fully qualified class name by reflection. The class is looked up,
 * built through its no-argument constructor and then checked to implement GlideModule. A missing
 * class, a failed construction and a wrong type each end in an unchecked exception, so the method
 * never returns null to its caller.
 */
package glide;

import androidx.lifecycle.k1_2;

import com.applovin.impl.pu_2;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiateModule(String className) {
        Object obj;
        try {
            Class<?> cls = Class.forName(className);
            try {
                obj = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (InstantiationException e) {
                // throwInstantiationError always throws, so the return after it is never reached;
                // it only lets the branch end without assigning obj.
                throwInstantiationError(cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                throwInstantiationError(cls, e2);
                return null;
            } catch (NoSuchMethodException e3) {
                throwInstantiationError(cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                throwInstantiationError(cls, e4);
                return null;
            }
            if (obj instanceof GlideModule) {
                return (GlideModule) obj;
            }
            // A class that loads and constructs but does not implement GlideModule is rejected
            // with a RuntimeException.
            throw new RuntimeException(pu_2.c(obj, "Expected instanceof GlideModule, but found: "));
        } catch (ClassNotFoundException e5) {
            // A missing class is reported as IllegalArgumentException, unlike the RuntimeException
            // used for construction and type failures.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e5);
        }
    }

    /**
     * Never returns normally; the reflective exception becomes the cause of the thrown
     * RuntimeException.
     */
    public static void throwInstantiationError(Class<?> cls, ReflectiveOperationException exception) {
        throw new RuntimeException(k1_2.e(cls, "Unable to instantiate GlideModule implementation for "), exception);
    }
}
