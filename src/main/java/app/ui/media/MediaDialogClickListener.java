/*
 * Shared click handler whose type selects one of three actions, with every field held as Object
 * and cast in onClick. Type 0 plays the first episode of the first season through
 * MediaLauncher.vlc and hides the dialog. Type 1 opens a stream through
 * DownloadHelper.openMediaStreamExternally and dismisses it. Any other type forwards the view and
 * all four fields to ShippingAdapter.ItemViewHolder.b.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import app.vallevo.dialogs.AdController2;
import app.ui.listeners.DownloadHelper;
import app.version.Version;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.ShippingAdapter;

import java.util.ArrayList;

import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;
import seasons.Season;
import episodes.Episode;

public final class MediaDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;
    public final Object media;
    public final Object dialog;

    public MediaDialogClickListener(Object target, Object data, Object media, Object dialog, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.media = media;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ClickListener clickListener = ((ClickOwnerRef) this.target).clickListener;
                // The data field must be a non-empty ArrayList of Version, and only its first
                // label is used. Empty seasons or episodes throw IndexOutOfBoundsException before
                // the dialog is hidden.
                MediaLauncher.vlc(clickListener.container.context, ((Version) ((ArrayList) this.data).get(0)).label, (Episode) ((Season) ((Media) this.media).getSeasons().get(0)).getEpisodes().get(0));
                ((Dialog) this.dialog).hide();
                return;
            case 1:
                AdController2 adController2 = (AdController2) this.target;
                DownloadHelper.openMediaStreamExternally(adController2.context, (String) this.data, adController2.media, adController2.settings, (Episode) this.media, true);
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                // In this branch the dialog field is cast to a country-adapter listener, and no
                // dialog is hidden.
                ShippingAdapter.ItemViewHolder.b((ShippingAdapter.ShippingAdapterClickListener) this.target, (ShippingAdapter) this.data, (ShippingAdapter.ItemViewHolder) this.media, (ShippingAdapter.CountryAdapterClickListener) this.dialog, view);
                return;
        }
    }
}
