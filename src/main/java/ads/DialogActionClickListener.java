/*
 * A shared click listener with two variants packed into generic fields. Variant 0 sends a report
 * from the detail screen: it reads an EditText, calls the sendReport endpoint with the API key,
 * the extra string and the message, and writes the result into the view model's reportResult
 * LiveData. It then observes that LiveData with a ReportSentObserver, which closes the dialog. Any
 * other variant opens the first Version's URL in VLC for an episode through MediaLauncher and
 * hides the dialog.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;

import app.ads.bridge.LogHelper;
import app.callbacks.MultiListenerDelegate;
import app.callbacks.WebStorageClearListener;
import episodes.Episode;
import app.vallevo.dialogs.AdController2;
import app.vallevo.dialogs.CastStreamsCallback;
import settings.SettingsRepository;
import app.version.Version;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * In variant 0, target is the MovieDetailsActivity, data the EditText and extra the report
     * string passed to sendReport. In other variants, target is a CastStreamsCallback, data an
     * ArrayList of Version and extra an Episode.
     */
    public final Object target;
    public final Object data;
    public final Object extra;
    public final Dialog dialog;

    public DialogActionClickListener(Object target, Object data, Object extra, Dialog dialog, int variant) {
        this.variant = variant;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.dialog;
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;
        switch (variant) {
            case 0: {
                int i = MovieDetailsActivity.REQUEST_CODE;
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                EditText text = (EditText) data;
                text.getText();
                // Only a null Editable is skipped; empty text is still sent as an empty message.
                if (text.getText() != null) {
                    MovieDetailViewModel viewModel = activity.movieDetailViewModel;
                    String message = text.getText().toString();
                    String token = viewModel.settings.getSettings().getApiKey();
                    // The call runs on the io scheduler and is wrapped by LogHelper.buildResult.
                    // WebStorageClearListener writes each success value into reportResult, and
                    // errors go to MultiListenerDelegate.
                    Observable single = LogHelper.buildResult(viewModel.repository.api.sendReport(token, (String) extra, message).subscribeOn(Schedulers.io()));
                    MutableLiveData<Report> reportResult = viewModel.reportResult;
                    WebStorageClearListener onSuccess = new WebStorageClearListener(reportResult);
                    MultiListenerDelegate onError = new MultiListenerDelegate(viewModel);
                    LambdaObserver consumer = new LambdaObserver<>(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    single.subscribe(consumer);
                    // The subscription is added to the view model's disposables, alongside its
                    // other subscriptions.
                    viewModel.disposables.add(consumer);
                    // ReportSentObserver only dismisses the dialog and shows a toast when a
                    // non-null Report reaches this LiveData.
                    activity.movieDetailViewModel.reportResult.observe(activity, new ReportSentObserver(activity, dialog));
                }
                return;
            }
            default: {
                AdController2.AdResultHandler holder = ((CastStreamsCallback) target).owner;
                Context context = holder.adapter.context;
                // Only the first Version's label is used as the URL; the list must not be empty,
                // or get(0) throws IndexOutOfBoundsException.
                String url = ((Version) ((ArrayList) data).get(0)).label;
                SettingsRepository settings = holder.adapter.settings;
                MediaLauncher.vlc(context, url, (Episode) extra);
                dialog.hide();
                return;
            }
        }
    }
}
