/*
 * Shows the language code of a language row as a toast when that row is long-pressed.
 */
package app.splash;

import android.view.View;
import android.widget.Toast;

import languages.LanguageAdapter;

public final class LanguageLongClickListener implements View.OnLongClickListener {
    public final LanguageAdapter.LanguageViewHolder parent;
    public final String languageCode;

    public LanguageLongClickListener(LanguageAdapter.LanguageViewHolder parent, String languageCode) {
        this.parent = parent;
        this.languageCode = languageCode;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(
                this.parent.context,
                "Selected Language Code: " + languageCode,
                Toast.LENGTH_SHORT
        ).show();
        // Returning false leaves the long press unconsumed, so the view's default handling still
        // runs.
        return false;
    }
}
