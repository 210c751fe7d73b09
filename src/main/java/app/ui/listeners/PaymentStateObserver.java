/*
 * Reacts to LiveData changes in one of two roles fixed by mode. Mode 0 passes each non-null
 * PlaybackEventData to a MediaListAdapter; any other mode treats the value as a PaymentStatus for
 * a PaymentStripe screen. On success the form and loader are hidden and a non-cancelable success
 * dialog is shown; otherwise the form comes back, the loader is hidden and DialogFactory shows the
 * payment error dialog. The target must have the type its mode expects, or the cast throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.payment.PaymentStripe;

import app.handlers.PaymentClickListener;
import app.network.PaymentStatus;
import app.ui.media.MediaListAdapter;

import playback.PlaybackEventData;

/** Observes LiveData: hands data to a media adapter or updates the payment screen. */
public final class PaymentStateObserver implements Observer {
    public final Object target;
    public final int mode;

    public PaymentStateObserver(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object arg) {
        switch (mode) {
            case 0 -> {
                PlaybackEventData playbackEventData = (PlaybackEventData) arg;
                // Null updates are skipped, so the adapter is called only with real data.
                if (playbackEventData != null) {
                    ((MediaListAdapter) target).submitList(playbackEventData);
                }
            }
            default -> {
                // The payment branch needs a non-null value; a null status would throw at the
                // status check below.
                PaymentStatus it = (PaymentStatus) arg;

                int flags = PaymentStripe.FLAGS;

                PaymentStripe paymentStripe = (PaymentStripe) target;
                if (it.status == PaymentStatus.Status.SUCCESS) {
                    // 8 is View.GONE, so both the form and the loader are removed from the layout.
                    paymentStripe.binding.formLayout.setVisibility(8);
                    paymentStripe.binding.loader.setVisibility(8);
                    Dialog dialog = new Dialog(paymentStripe);
                    // 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    // Back presses and outside taps cannot close this dialog; its only bound
                    // control is the start-watching button, handled by PaymentClickListener with
                    // mode 3.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams =
                            com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

                    com.facebook.appevents.h_2.h(dialog, layoutParams);

                    layoutParams.width = -2;
                    layoutParams.height = -2;

                    dialog.findViewById(R.id.btn_start_watching)
                            .setOnClickListener(new PaymentClickListener(paymentStripe, 3));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // 0 is View.VISIBLE, so the form is back on screen for another attempt while
                    // the error dialog is shown.
                    paymentStripe.binding.formLayout.setVisibility(0);
                    paymentStripe.binding.loader.setVisibility(8);
                    DialogFactory.showPaymentErrorDialog(paymentStripe);
                }
            }
        }
    }
}
