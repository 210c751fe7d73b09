/*
 * RecyclerView adapter that lists the download sources for one media title, with one row per
 * MediaSourceItem showing its server name. Tapping a row's button goes to a MultiClickListener.
 * The quality callbacks and option listeners in this package then route back into
 * DownloadViewHolder: showOptionsDialog offers external or in-app downloaders, and startDownload
 * opens the add-download dialog, builds a Download record and runs a queued action on the io
 * scheduler. All of these read the adapter's public fields directly, so the owner must set
 * context, media and prefs before rows are tapped; no constructor here sets them.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.databinding.ItemDownloadBinding;
import app.dialogs2.AppConstants;
import app.handlers.MenuClickListener;
import app.handlers.MultiClickListener;
import app.settings.SettingsStore;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import download.AddDownloadDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import app.sources.MediaSourceItem;
import prefs.AuthSession;
import settings.SettingsRepository;
import repositories.CommentRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import storage.StorageHelper;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Download;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.criteo.publisher.QueuedAction;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;

import java.util.List;
import java.util.Objects;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
        public Context context;
        /**
         * A null list is shown as zero rows; the owner assigns this field directly, with no setter
         * that redraws.
         */
        public List<MediaSourceItem> items;
        /**
         * Holds the background work started by startDownload, so disposing it cancels any that is
         * still pending.
         */
        public  final CompositeDisposable disposables = new CompositeDisposable();
        /**
         * The title being downloaded; startDownload dereferences it and its genres, so it must be
         * set before any download choice is tapped.
         */
        public Media media;
        public SettingsRepository prefs;
        public CastHelper qualityLoader;
        public Download download;
        public CommentRepository downloadHelper;
        /**
         * Written by startDownload and then copied into the Download record's fileSize.
         */
        public String genreName;
        // The names the download choices (app.handlers.MultiClickListener, DialogClickListener) use
        // for this list's settings, session and link resolver.
        public SettingsRepository settingsManager;
        public AuthSession authManager;
        public CastHelper linkResolver;

        @Override
        public int getItemCount() {
                return (items != null) ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadAdapter.DownloadViewHolder holder, int position) {
                MediaSourceItem item = items.get(position);
                holder.binding.sourceLabel.setText(item.getServer());
                // A new listener is made on every bind so it carries this row's item; code 3 is
                // the action it is built with.
                holder.binding.downloadButton.setOnClickListener(new MultiClickListener(3, holder, item));
        }


        @NonNull
        @Override
        public DownloadAdapter.DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                ItemDownloadBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_download, parent, false);
                return new DownloadViewHolder(itemBinding);
        }

        /**
         * Row holder that also carries the download actions; as an inner class it reads and writes
         * the adapter's fields directly.
         */
        public final class DownloadViewHolder extends RecyclerView.ViewHolder {
                public final ItemDownloadBinding binding;
                // The name the download choices use for outer().
                public final DownloadAdapter outer = DownloadAdapter.this;

                public DownloadViewHolder(@NonNull ItemDownloadBinding itemBinding) {
                        super(itemBinding.getRoot());
                        binding = itemBinding;
                }

                /**
                 * Builds a bottom-anchored, full-size dialog with three choices for the given URL:
                 * an external downloader, an AppConstants listener built with code 1, and the
                 * in-app download. Each choice receives the dialog so it can close it after
                 * acting.
                 */
                public static void showOptionsDialog(DownloadAdapter.DownloadViewHolder holder, MediaSourceItem item, String url) {
                        Dialog dialog2 = new Dialog(holder.outer().context);
                        WindowManager.LayoutParams layoutParams = q_2.e(ConversionUtils.configureDialog(dialog2, 1, R.layout.dialog_download_options, false), 0);
                        h_2.h(dialog2, layoutParams);
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                        // These ids must exist in dialog_download_options; otherwise findViewById
                        // returns null and setting the listeners throws.
                        View withAdm = dialog2.findViewById(R.id.withAdm);
                        View withApp = dialog2.findViewById(R.id.withApp);
                        View with1Dm = dialog2.findViewById(R.id.with1DM);

                        withAdm.setOnClickListener(new AdmDownloadClickListener(holder, url, dialog2));
                        with1Dm.setOnClickListener(new AppConstants(holder, url, dialog2, 1));
                        withApp.setOnClickListener(new AppDownloadClickListener(holder, item, url, dialog2));


                        dialog2.show();
                        // Attributes are applied after show, when the window exists;
                        // requireNonNull throws if the dialog has no window.
                        Objects.requireNonNull(dialog2.getWindow()).setAttributes(layoutParams);
                        View closeDialog = dialog2.findViewById(R.id.bt_close);
                        // The close button gets a MenuClickListener built with this dialog and
                        // code 3.
                        closeDialog.setOnClickListener(new MenuClickListener(dialog2,3));

                        dialog2.show();
                        Objects.requireNonNull(dialog2.getWindow()).setAttributes(layoutParams);
                }

                /**
                 * Called by the option and quality listeners with the link to fetch. It requires
                 * context to be a FragmentActivity and media to be set. It opens the add-download
                 * dialog unless one is already attached, and in either case it then builds a
                 * Download from media and runs a queued action off the main thread.
                 */
                public final void startDownload(MediaSourceItem item, String url) {

                        // Leaves genreName as the last genre's name; with no genres, genreName
                        // keeps whatever value it held before.
                        for (Genre genre : media.getGenres()) {
                                genreName = genre.getName();
                        }
                        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                        // The tag lookup prevents a second add-download dialog when the user taps
                        // again while one is open.
                        AddDownloadDialog addDialog = (AddDownloadDialog) fm.findFragmentByTag("add_download_dialog");
                        if (addDialog == null) {
                                Intent intent = ((FragmentActivity) context).getIntent();
                                // Values passed to the activity under "init_params" take priority;
                                // each check below fills a field only if it is still null.
                                AddInitParams params = intent != null
                                        ? intent.getParcelableExtra("init_params")
                                        : null;
                                if (params == null) {
                                        params = new AddInitParams();
                                }
                                SettingsStore settings = StorageHelper.getSettings(context);
                                // This local SharedPreferences shadows the prefs field, which is a
                                // SettingsRepository.
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                                if (params.url == null) {
                                        params.url = url;
                                }
                                // Empty user-agent and referer strings are not copied, and values
                                // already in params are never overwritten.
                                if (item.getUserAgent() != null && !item.getUserAgent().isEmpty() && params.userAgent == null) {
                                        params.userAgent = item.getUserAgent();
                                }
                                if (item.getReferer() != null && !item.getReferer().isEmpty() && params.referer == null) {
                                        params.referer = item.getReferer();
                                }
                                if (params.type == null) {
                                        params.type = "0";
                                }
                                if (params.mediaId == null) {
                                        params.mediaId = media.getId();
                                }
                                if (params.fileName == null) {
                                        // Removes every character other than letters, digits,
                                        // underscore and hyphen, so "My Show: Part 2" becomes
                                        // "MyShowPart2"; a title made only of removed characters
                                        // yields an empty name.
                                        params.fileName = media.getTitle().replaceAll("[^a-zA-Z0-9_-]", "");
                                }
                                if (params.title == null) {
                                        params.title = media.getTitle();
                                }
                                if (params.posterPath == null) {
                                        params.posterPath = media.getPosterPath();
                                }
                                if (params.dirPath == null) {
                                        // Default folder from the stored settings, parsed as a
                                        // Uri.
                                        params.dirPath = Uri.parse(settings.getSaveDownloadsPath());
                                }
                                if (params.retry == null) {
                                        // Defaults when a preference is unset are: retry on,
                                        // replace off, unmetered-only off, and one piece.
                                        params.retry = prefs.getBoolean(context.getString(R.string.add_download_retry_flag), true);
                                }
                                if (params.replaceFile == null) {
                                        params.replaceFile = prefs.getBoolean(context.getString(R.string.add_download_replace_file_flag), false);
                                }
                                if (params.unmeteredConnectionsOnly == null) {
                                        params.unmeteredConnectionsOnly = prefs.getBoolean(context.getString(R.string.add_download_unmetered_only_flag), false);
                                }
                                if (params.numPieces == null) {
                                        params.numPieces = prefs.getInt(context.getString(R.string.add_download_num_pieces), 1);
                                }
                                DialogFragment dialog = AddDownloadDialog.newInstance(params);
                                dialog.show(fm, "add_download_dialog");
                        }

                        // Built even when an add-download dialog already existed, so every call
                        // produces a new record; both id arguments take the media id.
                        download = new Download(media.getId(), media.getId(), media.getPosterPath(), media.getTitle(), "");
                        download.type = "0";
                        download.setBackdropPath(media.getBackdropPath());
                        download.setOverview(media.getOverview());
                        download.setReleaseDate(media.getReleaseDate());
                        // streamUrl keeps the media's own link, while link takes the chosen source
                        // item's link.
                        download.streamUrl = media.getLink();
                        download.setLink(item.getLink());
                        download.fileSize = genreName;
                        download.setRating(media.getVoteAverage());

                        // The holder is passed into QueuedAction with code 5, and that action is
                        // what runs on the io scheduler below.
                        QueuedAction action = new QueuedAction(this, 5);

                        Disposable disposable2 = new CompletableFromAction(action)
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                        // Keeping the Disposable in the adapter's set lets the owner cancel the
                        // work by clearing disposables.
                        disposables.add(disposable2);
                }

                /**
                 * Gives the listeners and callbacks access to the adapter's context, media and
                 * prefs.
                 */
                DownloadAdapter outer() {
                        return DownloadAdapter.this;
                }

        }

}
