/*
 * Its listener field holds a Dialog for modes 0 to 2, which the click dismisses. For any other
 * mode it holds an AdController2, which the click uses to open a web link.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmenix.makkitvseries.R;

import app.home.AdController2;
import playback.PlaybackEventData;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final View.OnCreateContextMenuListener listener;

    public OpenLinkClickListener(final View.OnCreateContextMenuListener listener, final int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                ((Dialog)this.listener).dismiss();
                return;
            case 1:
                ((Dialog)this.listener).dismiss();
                return;
            case 2:
                final PlaybackEventData.Config playbackFlag = AdController2.DEFAULT_FLAG;
                ((Dialog)this.listener).dismiss();
                return;
            default:
                final AdController2 adController2 = (AdController2)this.listener;
                // The configured external URL is used only when it is non-null and not blank after
                // trimming. For example, a value of three spaces falls through to the link in the
                // string resource. The untrimmed value is what gets parsed.
                if (adController2.settings.getSettings().getExternalUrl() != null && !adController2.settings.getSettings().getExternalUrl().trim().isEmpty()) {
                    adController2.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adController2.settings.getSettings().getExternalUrl())));
                    return;
                }
                // The fallback link is started from the controller itself.
                adController2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adController2.getString(R.string.yobex))));
        }
    }
}
