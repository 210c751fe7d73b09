/*
 * One listener class serves several clicks, chosen by kind; only kind 1 has a branch, and any
 * other kind ignores the click.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.AdController2;

/**
 * Kind 1 is the about dialog's website button on the home tab: the site the settings name opens in
 * the browser.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // For kind 1 the target must be AdController2, or the cast throws.
                AdController2 fragment = (AdController2) target;
                String url = fragment.settingsRepository.getSettings().getWebsiteUrl();
                // A null or empty setting makes the tap do nothing.
                if (url != null && !url.isEmpty()) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
        }
    }
}
