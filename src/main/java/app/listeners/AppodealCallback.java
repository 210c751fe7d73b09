/*
 * Empty Appodeal initialization callback: the list given at completion is ignored, and nothing
 * waits for setup to finish.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

/** The series panel's Appodeal set-up; its result is not used. */
public final class AppodealCallback implements ApdInitializationCallback {
    @Override
    public void onInitializationFinished(List list) {
    }
}
