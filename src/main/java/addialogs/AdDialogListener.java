/*
 * Callback that AdFlowManager calls once the flow moves from an ad state back to the content.
 */
package addialogs;

/** Hears that an ad is over and the content plays again. */
public interface AdDialogListener {

    void onAdFinished();
}
