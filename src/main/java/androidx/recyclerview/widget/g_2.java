/*
 * A dialog button listener that only dismisses. It also holds a helper that prints a prefix
 * followed by an int, so ("Page ", 3) gives "Page 3".
 */
package androidx.recyclerview.widget;

import android.content.DialogInterface;

public final class g_2 implements DialogInterface.OnClickListener {
    // R8 string-concatenation outline: prefix then the value.
    public static String e(int value, String prefix) {
        return prefix + value;
    }

    // A message dialog's button: closing it is all it does.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
