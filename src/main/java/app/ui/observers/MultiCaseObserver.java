/*
 * One LiveData Observer serves several screens. The int given at construction picks the branch of
 * onChanged that runs, and that branch casts both the stored object and the emitted value to its
 * own types. Branches 0 to 2 hand the value back to the shipping-methods view, the
 * billing-agreements toggle or the loading spinner. Branch 3 fills the notifications list and
 * badge, 4 submits playback data to an adapter, and 5 reports an ended subscription and restarts
 * at the splash screen. Any other number restores a player's resume position. If the int, the
 * object and the emitted type don't match, the first change throws ClassCastException.
 */
package app.ui.observers;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.facebook.appevents.h_2;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsToggle;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaToggleState;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalEnterLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.shipping.view.PayPalShippingMethodsInfoView;

import app.ui.listeners.MediaUtils;

import java.util.List;

import app.home.AdController2;

import app.browse.TabItemSelectListener;

import dialogs.MessageDialog;

import settings.PlayerSettings;

public final class MultiCaseObserver implements Observer {
    public final Object object;
    /**
     * Selects the branch in onChanged; it must agree with the type of object and with the type of
     * the values observed.
     */
    public final int i;

    public MultiCaseObserver(Object object, int i) {
        this.i=i;
        this.object = object;
    }
    @Override
    public final void onChanged(Object result) {
        switch (i){
            case 0:
                PayPalShippingMethodsInfoView payPalShippingMethodInfoView=(PayPalShippingMethodsInfoView) object;
                List shippingMethodsList = (List) result;
                // The view is passed both as the receiver and as the first argument.
                payPalShippingMethodInfoView.a(payPalShippingMethodInfoView,shippingMethodsList);
                return;
            case 1:
                PayPalBillingAgreementsToggle payPalBillingAgreementsToggle = (PayPalBillingAgreementsToggle) object;
                BaToggleState state = (BaToggleState) result;
                payPalBillingAgreementsToggle.a(payPalBillingAgreementsToggle,state);
                return;
            case 2:
                PayPalEnterLoadingSpinner payPalEnterLoadingSpinner = (PayPalEnterLoadingSpinner) object;
                PayPalEnterLoadingSpinner.LoadingTextPhases loadingTextPhases =  (PayPalEnterLoadingSpinner.LoadingTextPhases) result;
                payPalEnterLoadingSpinner.b(payPalEnterLoadingSpinner,loadingTextPhases);
                return;
            // Refreshes the home's notifications list (its bell's dialog) and the toolbar badge.
            case 3:

                 List downloads= (List) result;

                 AdController2 downloadsScreen=((AdController2) object);
                 downloadsScreen.notificationsAdapter.items = downloads;
                 // Every update sets the main adapter's filteredItems to null, whatever the new
                 // list holds.
                 downloadsScreen.adapter.filteredItems = null;
                 // The badge shows the count, so 3 items display "3". An empty list hides the
                 // badge with GONE so it takes no space, and a null list fails at size().
                 if (downloads.size()>0){

                     downloadsScreen.binding.toolbar. badge.setVisibility(View.VISIBLE);
                     downloadsScreen.binding.toolbar. badge.setText(String.valueOf(downloads.size()));
                 }else {
                     downloadsScreen.binding.toolbar. badge.setVisibility(View.GONE);
                 }
                 return;
            case 4:
                PlaybackEventData playbackEventData = (PlaybackEventData) result;
                TabItemSelectListener tabItemSelectListener = (TabItemSelectListener) object;
                 // This is the same hand-off as the default branch of SimpleCaseObserver: the
                 // playback data goes to the owner's adapter.
                 tabItemSelectListener.owner.adapter.submitList(playbackEventData);
                return;
            case 5:
                // Every emission, whatever the user value holds, leads to the ended-subscription
                // message and the restart below.
                UserAuthInfo user = (UserAuthInfo) result;
                SettingsActivity settingsActivity = (SettingsActivity) object;
                int sdk = Build.VERSION.SDK_INT;
                // A dialog is shown only on API 25 (N_MR1); every other level gets a short toast
                // instead.
                if (sdk == Build.VERSION_CODES.N_MR1) {
                    MessageDialog dialog = MessageDialog.create(settingsActivity,"You Subscription has ended !");
                    dialog.setListener(new h_2());
                    dialog.show();
                }else

                    Toast.makeText(settingsActivity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                // Runs on both paths, right after the dialog or the toast, and then finish closes
                // the settings screen.
                settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
                settingsActivity.finish();
                return;
            default:
                Resume resume = (Resume) result;
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) object;

                // A null resume leaves the player position untouched, and a resume without a media
                // id restarts at 0.
                if (resume != null) {
                    if (resume.getMediaId() !=null){

                        // The saved position is used only when the media id matches the
                        // controller's current one and the device id matches this device;
                        // otherwise playback starts at 0.
                        if (resume.getMediaId().equals(((PlayerSettings)easyPlexMainPlayer.controller()).getMediaId()) && MediaUtils.getDeviceId(easyPlexMainPlayer).equals(resume.getDeviceId())) {
                            // A negative saved position, such as -1, is replaced by 0 before
                            // seekTo.
                            if (resume.getPosition() < 0) {
                                easyPlexMainPlayer.player.seekTo(0);
                            } else
                                easyPlexMainPlayer.player.seekTo(resume.getPosition());

                        } else {
                            easyPlexMainPlayer.player.seekTo(0);
                        }
                    }else {
                        easyPlexMainPlayer.player.seekTo(0);

                    }

                }
                return;
        }
    }
}
