/*
 * Clears the hint locales of an EditorInfo by setting that field to null.
 */
package app.ime;

import android.view.inputmethod.EditorInfo;

public final class ImeHints {
    public static void clearHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
