/*
 * Vungle playback callback whose two methods both ignore their arguments and do nothing, so its
 * errors and events have no effect here.
 */
package ads;

import com.vungle.warren.error.VungleException;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class VunglePlayListener implements com.vungle.warren.b0_2 {
    @Override
    public void a(VungleException exception, String placementReferenceId) {
        //do nothing
    }

    @Override
    public void c(String placementReferenceId) {
        //do nothing
    }
}
