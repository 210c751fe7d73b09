/*
 * Click handler for a fragment. Kind 0 opens the latest-series list with the fragment's media
 * adapter and repository. Any other kind opens an external link in a viewer app.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmenix.makkitvseries.R;

import app.ui.listeners.MediaUtils;

public final class LatestClickListener implements View.OnClickListener {
    public final int kind;
    public final AdController2 fragment;

    public LatestClickListener(AdController2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MediaUtils.openMediaList(fragment.requireActivity(), "latestseries", fragment.requireActivity().getString(R.string.latest_series), fragment.mediaAdapter, fragment.mediaRepository);
                break;
            default:
                // The configured external URL is used when it is non-null and not blank after
                // trimming. A value of "  " falls back to the yobex string resource.
                if (fragment.settingsRepository.getSettings().getExternalUrl() != null && !fragment.settingsRepository.getSettings().getExternalUrl().trim().isEmpty()) {
                    fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.settingsRepository.getSettings().getExternalUrl())));
                } else {
                    // Both branches use ACTION_VIEW, so the system picks the app that opens the
                    // link.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.yobex))));
                }
        }

    }
}
