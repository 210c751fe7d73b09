/*
 * Builds the app's small informational dialogs, each from its own layout resource, and wires their
 * close and action buttons to listener classes of this package. Every method follows the same
 * order: create the dialog, obtain and adjust its window layout parameters, set width and height
 * to wrap content, bind click listeners, show the dialog, and only then apply the parameters to
 * its window. No state is kept here; each call creates a fresh dialog, and after that only the
 * listeners bound to its buttons hold it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.R;
import com.applovin.impl.z20;

import app.ui.common.PremiumDialogListener;

/** Builds and shows informational {@link Dialog}s. */
public final class DialogFactory {
    /**
     * The only dialog here built with false as the last creation argument, where the other methods
     * pass true; its action button is bound to PremiumDialogListener in mode 1 rather than to a
     * dismiss listener.
     */
    public static void showPremiumDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_premuim, false);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window takes the size of the
        // layout's content instead of a fixed or full-screen size.
        layoutParams.width = -2;
        layoutParams.height = -2;

        // BIND
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new PremiumDialogListener(dialog, 1));

        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new SimpleDismissListener(dialog, 1));

        // The dialog is shown before its window attributes are set, the same order used in every
        // method of this class.
        dialog.show();

        // Applies the adjusted parameters, including the wrap-content size, to the now visible
        // dialog's window.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Both buttons close the dialog, but through two different classes: SimpleDismissListener for
     * the action button and DismissDialogListener with mode 0 for the close button.
     */
    public static void showLoginErrorDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_error_login, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        // BIND
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new SimpleDismissListener(dialog, 1));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DismissDialogListener(dialog, 0));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * PaymentStateObserver also calls this when a payment status is anything other than success;
     * both buttons here only dismiss the dialog.
     */
    public static void showPaymentErrorDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_error_payment, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        // BIND
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new SimpleDismissListener(dialog, 1));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new SimpleDismissListener(dialog, 1));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The only method that hands the Context to a button listener: the action button gets
     * GenericClickListener with mode 0, the context and the dialog.
     */
    public static void showWifiDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_about_wifi, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        // BIND
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new GenericClickListener(0, activity, dialog));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new SimpleDismissListener(dialog, 0));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The close button uses ChoiceDismissListener with mode 0, which takes its first branch and
     * dismisses the dialog directly.
     */
    public static void showNoStreamDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_about_no_stream, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        // BIND
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new SimpleDismissListener(dialog, 1));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new ChoiceDismissListener(dialog, 0));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The action button uses PlayerChooserListener with mode 0, which treats its target as a
     * Dialog and just dismisses it.
     */
    public static void showNoStreamEpisodeDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_about_no_stream_episode, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        // BIND
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new PlayerChooserListener(dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 1));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The message argument is written into the download_message text view before the dialog is
     * shown, so every call can show different text in the same layout.
     */
    public static void showNoDownloadDialog(@NonNull Context activity, String message) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_about_no_download, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        TextView dowml = dialog.findViewById(R.id.download_message);
        dowml.setText(message);

        // BIND
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new SimpleDismissListener(dialog, 3));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DownloadCloseListener(dialog, 0));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Binds only the close button; every other method here also binds a listener to bt_getcode.
     */
    public static void showNoTrailerDialog(@NonNull Context activity) {
        Dialog dialog = z20.b(activity, 1, R.layout.dialog_no_trailer, true);

        WindowManager.LayoutParams layoutParams =
                com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);

        com.facebook.appevents.h_2.h(dialog, layoutParams);

        layoutParams.width = -2;
        layoutParams.height = -2;

        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new SimpleDismissListener(dialog, 1));

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }
}
