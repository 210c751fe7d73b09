/*
 * Wraps an AlertDialog builder for a message dialog whose only button is OK.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A message with one button; the listener answers the button. */
public final class MessageDialog {
    public final AlertDialog.Builder builder;

    private MessageDialog(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static MessageDialog create(Context context, String message) {
        // Not cancelable, so back presses and outside taps don't close it; only the button does.
        return new MessageDialog(new AlertDialog.Builder(context).setMessage(message).setCancelable(false));
    }

    /**
     * Must be called before show, since it only configures the builder; a second call replaces the
     * earlier listener.
     */
    public void setListener(DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(android.R.string.ok, listener);
    }

    public void show() {
        builder.show();
    }
}
