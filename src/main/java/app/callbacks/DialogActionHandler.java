/*
 * Routes callbacks from several libraries and from the app's own dialogs to one stored target.
 * kind selects the branch inside accept, and every other method ignores it. The accept path does
 * the real work: it sets a list into a LiveData, copies clipboard text into the add-download form
 * and may start a connection, deletes a list of bookmarks, or reacts to about and permission
 * dialog events in the download manager. Callers must pair each kind with the target and value
 * types its branch casts to, since nothing is checked beforehand.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.applovin.impl.tl_2;
import com.google.android.gms.cast.framework.CastStateListener;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.Status;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import download.AddDownloadDialog;
import adddownload.AddDownloadParams;
import app.bookmarks.BrowserBookmarksActivity;
import dialogs.ClipboardDialog;
import app.dialogs.TextInputDialogFragment;
import io.reactivex.rxjava3.functions.Function;
import manager.DownloadManagerFragment;
import io.reactivex.rxjava3.functions.Consumer;
import app.settings.SettingsStore;
import utils.AppUtils;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import java.util.List;
import java.util.regex.Pattern;

public final class DialogActionHandler implements Consumer, Function, com.criteo.publisher.s_2.a_2, DialogMaker.PositiveClickListener, SDKInterceptFinishListener, Executable, CastStateListener {
    /**
     * Chooses the accept branch: 0, 5 or 6, or any other value for the dialog-event branch. It is
     * fixed at construction.
     */
    public final int kind;
    public final Object target;

    public DialogActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function
    public final Object apply(Object input) {
        // Like a_6, onPositiveClick, onSDKInterceptComplete and execute, this only casts target
        // and forwards it, with any argument, to a static helper; the target must already be of
        // the cast type.
        return com.applovin.impl.sdk.ad.b_2.H((com.applovin.impl.sdk.ad.b_2) this.target, (tl_2) input);
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.M1((com.criteo.publisher.s_2) this.target);
    }

    @Override // Consumer
    public final void accept(Object value) {
        int index = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.MutableLiveData) target).setValue((List) value);
                return;
            case 5:
                // Tag-to-index mapping: the checksum dialog gives 0, referer 1 and url 2. Any
                // other tag gives -1, which falls to the default and returns without change.
                ClipboardDialog.Event action = (ClipboardDialog.Event) value;
                AddDownloadDialog addDownloadDialog = (AddDownloadDialog) target;
                addDownloadDialog.getClass();
                String id = action.dialogTag;
                // A null tag throws NullPointerException here, before the string switch.
                id.getClass();
                String text = action.text;
                switch (id) {
                    case "checksum_clipboard_dialog":
                        break;
                    case "referer_clipboard_dialog":
                        index = 1;
                        break;
                    case "url_clipboard_dialog":
                        index = 2;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0: {
                        // TextUtils.isEmpty is true for both null and "", so a blank clipboard
                        // leaves the field unchanged. For example, text "abc" from the checksum
                        // dialog sets checksum to "abc" and notifies bindings of property id 2.
                        if (!TextUtils.isEmpty(text)) {
                            AddDownloadParams params = addDownloadDialog.viewModel.params;
                            params.checksum = text;
                            params.notifyPropertyChanged(2);
                            return;
                        }
                        return;
                    }
                    case 1: {
                        if (!TextUtils.isEmpty(text)) {
                            AddDownloadParams params = addDownloadDialog.viewModel.params;
                            params.referer = text;
                            params.notifyPropertyChanged(19);
                            return;
                        }
                        return;
                    }
                    case 2: {
                        if (!TextUtils.isEmpty(text)) {
                            AddDownloadParams params = addDownloadDialog.viewModel.params;
                            params.url = text;
                            params.notifyPropertyChanged(29);
                            if (!TextUtils.isEmpty(addDownloadDialog.viewModel.params.url)) {
                                SettingsStore settingsStore = addDownloadDialog.viewModel.settings;
                                // Auto-connect is on unless the user has saved false for that key,
                                // because the default passed to getBoolean is true. Only then does
                                // connect() start right after the URL is pasted.
                                if (settingsStore.preferences.getBoolean(settingsStore.context.getString(R.string.pref_key_auto_connect), true)) {
                                    addDownloadDialog.connect();
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            case 6:
                ((BrowserBookmarksActivity) target).deleteBookmarks((List) value);
                return;
            default:
                // Any kind other than 0, 5 or 6 expects a TextInputDialogFragment.DialogEvent for a
                // DownloadManagerFragment.
                TextInputDialogFragment.DialogEvent event = (TextInputDialogFragment.DialogEvent) value;
                DownloadManagerFragment fragment = (DownloadManagerFragment) target;
                fragment.getClass();
                String tag = event.tag;
                // A null tag ends here. Otherwise only "about_dialog" and "perm_denied_dialog" are
                // handled, and any other tag is ignored.
                if (tag != null) {
                    if (!tag.equals("about_dialog")) {
                        if (event.tag.equals("perm_denied_dialog")) {
                            TextInputDialogFragment.DialogEventType type = event.type;
                            // Every event type except DIALOG_SHOWN dismisses the permission
                            // dialog, including the positive button.
                            if (type != TextInputDialogFragment.DialogEventType.DIALOG_SHOWN) {
                                fragment.permDeniedDialog.dismiss();
                            }
                            // Only the negative button goes further: it asks again for storage
                            // write permission through the fragment's launcher, with no launch
                            // options.
                            if (type == TextInputDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED) {
                                fragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    TextInputDialogFragment.DialogEventType type = event.type;
                    // On the about dialog, the negative button opens the changelog address from
                    // resources with ACTION_VIEW, in whatever app handles it.
                    if (type == TextInputDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(fragment.getString(R.string.about_changelog_link)));
                        fragment.startActivity(intent);
                        return;
                    } else if (type == TextInputDialogFragment.DialogEventType.DIALOG_SHOWN) {
                        // DIALOG_SHOWN fills in the dialog's content. If either the DialogFragment
                        // or its Dialog is null, nothing is filled.
                        DialogFragment aboutDialog = fragment.aboutDialog;
                        if (aboutDialog != null) {
                            Dialog dialog = aboutDialog.getDialog();
                            if (dialog != null) {
                                TextView tv = (TextView) dialog.findViewById(R.id.aboutus);
                                TextView textView = (TextView) dialog.findViewById(R.id.aboutus);
                                Context context = fragment.requireActivity();
                                Pattern pattern = AppUtils.pattern;
                                String versionName = null;
                                try {
                                    // Reads the running package's version name.
                                    // NameNotFoundException is swallowed and leaves it null, which
                                    // skips the setText below.
                                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                                } catch (PackageManager.NameNotFoundException e) {
                                }
                                if (versionName != null) {
                                    tv.setText(versionName);
                                }
                                // The description resource is parsed as HTML. LinkMovementMethod
                                // makes its links respond to taps; without it they would render
                                // but not open.
                                textView.setText(Html.fromHtml(fragment.getString(R.string.about_description)));
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // com.paypal.pyplcheckout.ui.utils.DialogMaker.PositiveClickListener
    public final void onPositiveClick(DialogMaker dialogMaker) {
        PayPalSnappingRecyclerView.e((PayPalSnappingRecyclerView) this.target, dialogMaker);
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener
    public final void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.w((Events) this.target, status);
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object callback) {
        io.bidmachine.b_2.d_2.b((BMError) this.target, (AdProcessCallback) callback);
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public final void onCastStateChanged(int state) {
        MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
        if (state != 1) {
            movieDetailsActivity.getClass();
        } else {
            int requestCode = MovieDetailsActivity.REQUEST_CODE;
            movieDetailsActivity.getClass();
        }
    }
}
