/*
 * Receives the loaded Media for a movie and decides what pressing play does. The download mode
 * setting is checked first, then whether streaming is enabled, then embed mode. After that, a
 * non-empty video list passes through premium, ad web view and watch-to-unlock checks before the
 * media reaches the handler's startStream. Errors and a null or empty video list both show the
 * no-stream dialog. The web view branch hands control to WebViewAdTimer, which starts the stream
 * when its countdown ends.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.DialogFactory;
import app.ui.listeners.DownloadHelper;
import app.ui.listeners.MediaUtils;
import app.core.ConversionUtils;
import app.ads.AdStatus;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class MediaStreamSubscriber implements Observer {
   public final MediaDetailFragment.MediaActionHandler holder;

   public MediaStreamSubscriber(MediaDetailFragment.MediaActionHandler handler) {
      this.holder = handler;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable throwable) {
      DialogFactory.showNoStreamDialog(this.holder.fragment.context);
   }

   @Override
   public void onNext(Object item) {
      Media media = (Media) item;
      MediaDetailFragment fragment = this.holder.fragment;
      // With download mode 1 the item goes to the download path and none of the play branches run.
      int i = fragment.settingsManager.getSettings().getDownloadMode();
      if (i == 1) {
         // Mobile data is blocked only when the user turned on the wifi_check preference, which
         // defaults to false.
         if (fragment.sharedPreferences.getBoolean("wifi_check", false) && MediaUtils.isMobileData(fragment.context)) {
            DialogFactory.showWifiDialog(fragment.context);
         } else {
            DownloadHelper.startDownload(fragment.context, media.getLink(), media.getServer(), media.getHeader(), fragment.settingsManager, media.getUserAgent());
         }
      } else if (media.getEnableStream() != 1) {
         Toast.makeText(fragment.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
      } else if (fragment.settingsManager.getSettings().getEmbedMode() == 1) {
         // Embed mode builds the player URL from the IMDb id alone and ignores the media's own
         // videos.
         String str = "https://vidsrc.xyz/embed/movie/" + media.getImdbExternalId();
         Intent intent = new Intent(fragment.context, EmbedActivity.class);
         intent.putExtra("link", str);
         fragment.context.startActivity(intent);
      } else if (media.getVideos() != null && !media.getVideos().isEmpty()) {
         // A premium account streams immediately whether the media is premium or free, and
         // playbackNotifier is notified first in both of these branches.
         if (media.getPremium() == 1 && AdStatus.getPremiumStatus(fragment.accountManager) == 1) {
            fragment.playbackNotifier.notifyPlayback();
            this.holder.startStream(media);
         } else if (media.getPremium() == 0 && AdStatus.getPremiumStatus(fragment.accountManager) == 1) {
            fragment.playbackNotifier.notifyPlayback();
            this.holder.startStream(media);
         } else if (fragment.settingsManager.getSettings().getAdWebViewEnabled() == 1) {
            // Full-size bottom dialog that shows the web view before playback
            Dialog dialog = new Dialog(fragment.context);
            WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                    R.layout.episode_webview, false), 0);
            com.facebook.appevents.h_2.h(dialog, layoutParams);
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            // The timer is stored on the fragment so WebViewAdTimer can cancel and clear it when
            // it finishes; its first tick loads the page into this dialog.
            fragment.adTimer = new WebViewAdTimer(this, dialog, media);
            fragment.adTimer.start();
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
         } else if (fragment.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdStatus.getPremiumStatus(fragment.accountManager) == 0) {
            // Free media on a free account with unlock-by-ad on waits on the ad through
            // unlockWithAd, using the "movie" type.
            MediaDetailFragment.MediaActionHandler.unlockWithAd(media, "movie", this.holder);
         } else if (fragment.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            // Free media plays directly when unlock-by-ad is off.
            this.holder.startStream(media);
         } else if (AdStatus.getPremiumStatus(fragment.accountManager) == 1 && media.getPremium() == 0) {
            this.holder.startStream(media);
         } else {
            // Reached, for example, for premium media on a free account while the ad web view
            // setting is off.
            DialogFactory.showPremiumDialog(fragment.context);
         }
      } else {
         DialogFactory.showNoStreamDialog(fragment.context);
      }
   }

   @Override
   public void onSubscribe(@NotNull Disposable disposable) {
   }
}
