/*
 * Root module type whose onInit hook does nothing unless a subclass overrides it.
 */
package glide;

public abstract class BaseModule {
    public void onInit() {
    }
}
