/*
 * Another type-keyed click dispatcher that holds a host (target) and a payload (data). Type 0
 * builds a phone credential from the activity's verificationId and the string in data, then passes
 * the sign-in result to TaskCompletionHandler. Types 1 and 2 fetch series or anime details for a
 * tapped episode or featured item and hand them to observers on the main thread. Any other type
 * starts the download flow for a MediaSourceItem, chosen by the download-options setting and by
 * the item's embed and needs-resolve flags. The chooser rows get DialogClickListener,
 * MediaPlaybackHost and DialogActionListener, each built on the same holder and item.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.applovin.impl.adview.d0_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import app.core.ConversionUtils;
import dialogs.PlayerDialogFactory;
import adapters.MediaPlaybackHost;
import app.bundles.CastHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.sources.MediaSourceItem;
import app.ui.adapters.DialogActionListener;
import app.ui.adapters.DownloadAdapter;
import app.ui.adapters.ExternalQualitiesCallback;
import app.ui.adapters.QualitiesCallback;
import app.ui.listeners.AppConfig;
import app.ui.media.AnimeOpenObserver;
import app.ui.media.DialogDismissClickListener;
import app.ui.media.EpisodesAdapter;
import app.ui.media.LoginFormContainer;
import app.ui.media.MediaAnimeDetailsObserver;
import app.ui.media.ValleVoObserver;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Host object and the second constructor argument. Unlike DialogClickListener, onClick reads
     * it into obj.
     */
    public final Object target;
    public final Object data;
    public final int type;
    public MultiClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        Object obj2 = this.data;

        switch (kind) {
            case 0:
            {
                PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity) obj;
                // An empty phone-number field stops the sign-in with a toast before any credential
                // is built.
                if (phoneAuthActivity.binding.phoneNumber.getText().toString().isEmpty()) {
                    Toast.makeText(phoneAuthActivity, R.string.phone_is_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // This relies on verificationId having been set on the activity by an earlier
                    // verification step.
                    PhoneAuthCredential phoneAuthCredential = new PhoneAuthCredential(phoneAuthActivity.verificationId, (String) obj2, null,null, true);
                    FirebaseAuth.getInstance().d(phoneAuthCredential).addOnCompleteListener(new TaskCompletionHandler(phoneAuthActivity, 0));
                }
                return;
            }
            case 1:
            {
                EpisodesAdapter.AdHost p = (EpisodesAdapter.AdHost) obj;
                LatestEpisodes latestEpisodes = (LatestEpisodes) obj2;
                // An episode of type "anime" loads anime details, and one of type "serie" loads
                // series details. Both use the series id as a string. Any other type does nothing
                // on click.
                boolean equals = latestEpisodes.getType().equals("anime");
                EpisodesAdapter presenter = p.outer;
                if (equals) {
                    // The request runs on the computation scheduler, and its result is observed on
                    // the main thread, where the observer receives it.
                    presenter.animeRepository.getAnimeDetails(String.valueOf(latestEpisodes.getSerieId())).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaAnimeDetailsObserver(p));
                } else if (latestEpisodes.getType().equals("serie")) {
                    presenter.mediaRepository.getValleVo(String.valueOf(latestEpisodes.getSerieId())).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoObserver(p));
                }
                return;
            }
            case 2:
            {
                LoginFormContainer.ClickListener listener = (LoginFormContainer.ClickListener) obj;
                // The featured id is used as the anime id. The stream goes through
                // LogHelper.buildResult after subscribeOn, and AnimeOpenObserver subscribes to
                // whatever that returns.
                LogHelper.buildResult(listener.outer.animeRepository.getAnimeDetails(String.valueOf(((Featured) obj2).getFeaturedId())).subscribeOn(Schedulers.computation())).subscribe(new AnimeOpenObserver(listener));
                return;
            }
            default:
            {
                DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) obj;
                DownloadAdapter adapter = holder.outer;
                // Only option 1 offers the chooser dialog, and only for items that neither are
                // embedded nor need resolving. For every other option those items download at once.
                // Embeds always open in a viewer, and links that need it are always resolved.
                int downloadOptions = adapter.settingsManager.getSettings().getDownloadOptions();
                MediaSourceItem item = (MediaSourceItem) obj2;
                // For example, with option 1 and an item whose embed and needsResolve are both 0,
                // the chooser dialog opens. With option 2 and the same item, holder.startDownload
                // runs at once.
                if (downloadOptions == 1) {
                    // An embed item becomes an ACTION_VIEW intent on its link, so whichever
                    // installed app handles that URL opens it.
                    if (item.getEmbed() == 1) {
                        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                    } else if (item.getNeedsResolve() == 1) {
                        // A new CastHelper is created on each click and stored on the adapter,
                        // replacing any earlier one.
                        adapter.linkResolver = new CastHelper(adapter.context);
                        // The resolver key is set only when settings hold a key and d0_2.f returns
                        // false for the settings manager.
                        if (adapter.settingsManager.getSettings().getResolverKey() != null && !d0_2.f(adapter.settingsManager)) {
                            // resolverConfig and resolverKey are static, so every CastHelper
                            // shares them and the last assignment wins.
                            CastHelper.resolverKey = PlayerDialogFactory.create(adapter.settingsManager, adapter.linkResolver);
                        }
                        // CastHelper.baseUrl is static too, and it is set from AppConfig on every
                        // resolving click.
                        CastHelper.baseUrl = AppConfig.baseUrl;
                        CastHelper resolver = adapter.linkResolver;
                        // Under option 1, resolved qualities go to QualitiesCallback. The other
                        // options use ExternalQualitiesCallback, and both get the holder and the
                        // item.
                        resolver.callback = new QualitiesCallback(holder, item);
                        resolver.resolve(item.getLink());
                    } else {
                        // The chooser dialog gives each download row its own listener, and the
                        // close button dismisses the dialog.
                        Dialog dialog = new Dialog(adapter.context);
                        Window window = ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_download_options, false);
                        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e((window), 0);
                        com.facebook.appevents.h_2.h(dialog, params);
                        // Bottom gravity and full width and height are set on the params, which
                        // are then applied with setAttributes after show.
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout withAdm = (LinearLayout) dialog.findViewById(R.id.withAdm);
                        LinearLayout withApp = (LinearLayout) dialog.findViewById(R.id.withApp);
                        LinearLayout with1DM = (LinearLayout) dialog.findViewById(R.id.with1DM);
                        // DialogClickListener type 3 passes this item's link to
                        // MediaUtils.startAdmDownload.
                        withAdm.setOnClickListener(new DialogClickListener(3, holder, item));
                        with1DM.setOnClickListener(new MediaPlaybackHost(1, holder, item));
                        withApp.setOnClickListener(new DialogActionListener(holder, item, dialog, 0));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 2));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    }
                } else if (item.getEmbed() == 1) {
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                } else if (item.getNeedsResolve() == 1) {
                    adapter.linkResolver = new CastHelper(adapter.context);
                    if (adapter.settingsManager.getSettings().getResolverKey() != null && !d0_2.f(adapter.settingsManager)) {
                        CastHelper.resolverKey = PlayerDialogFactory.create(adapter.settingsManager, adapter.linkResolver);
                    }
                    CastHelper.baseUrl = AppConfig.baseUrl;
                    CastHelper resolver = adapter.linkResolver;
                    resolver.callback = new ExternalQualitiesCallback(holder, item);
                    resolver.resolve(item.getLink());
                } else {
                    // A direct download uses the item's own link without resolving it.
                    holder.startDownload(item, item.getLink());
                }
            }
            return;
        }
    }
}
