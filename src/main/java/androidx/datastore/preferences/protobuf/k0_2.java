/*
 * Reads the preference key text from a string resource, writes the boolean under that key, and
 * applies the edit, which saves it in the background instead of committing at once.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.content.SharedPreferences;

// R8 outline: stores a boolean under the key named by a string resource (PermissionRequester).
public final class k0_2 {
    public static void f(Context context, int keyResId, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(context.getString(keyResId), value).apply();
    }
}
