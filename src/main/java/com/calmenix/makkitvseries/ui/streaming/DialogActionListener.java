/*
 * Runs one of three click actions, chosen by an integer fixed at construction: 0 sends a report
 * built from a dialog's text field through the detail view model and watches for the result, 1
 * opens the vlc launcher, and any other value opens the mxPlayer launcher, each for a chosen
 * version label and episode before hiding the dialog. The untyped target, data and extra fields
 * are cast differently in each branch. The caller must therefore pass objects that match the
 * action type, or onClick throws ClassCastException.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;

import episodes.Episode;

import app.details.listeners.AnimeDetailsPresenter;
import app.details.listeners.QualitySelectionListener;

import app.dialogs2.EpisodeListHolder;
import app.ui.holders.Observer;

import settings.SettingsRepository;

import app.model.HomeContent;

import app.ads.bridge.LogHelper;

import app.version.Version;


import viewmodel.LiveDataValueSetter;
import viewmodel.ReportErrorHandler;

import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Handles dialog action based on different actionType values.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 for the report, 1 for the vlc launch, and every other value
     * for the mxPlayer launch.
     */
    public final int actionType;
    /**
     * Cast to StreamingetailsActivity for 0, to EpisodeListHolder for 1, and to
     * QualitySelectionListener otherwise.
     */
    public final Object target;
    /**
     * An EditText for the report action; for both launch actions, a list whose first element must
     * be a Version.
     */
    public final Object data;
    /**
     * A String for the report action, passed to sendReport right after the API key; a HomeContent
     * for 1; an Episode otherwise.
     */
    public final Object extra;
    public final Dialog dialog;

    public DialogActionListener(Object target, Object data, Object extra, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {

                StreamingetailsActivity activity = (StreamingetailsActivity) target;

                EditText editText = (EditText) data;

                editText.getText();
                // A blank field still passes this check, so an empty message is sent.
                if (editText.getText() != null) {
                    StreamingDetailViewModel viewModel = activity.detailViewModel;
                    String message = editText.getText().toString();
                    String apiKey = viewModel.session.getSettings().getApiKey();
                    // subscribeOn(Schedulers.io()) makes the network call run off the main thread.
                    Observable request = LogHelper.buildResult(viewModel.repository.api.sendReport(apiKey, (String) extra, message).subscribeOn(Schedulers.io()));
                    MutableLiveData<Report> report = viewModel.report;
                    LiveDataValueSetter onSuccess = new LiveDataValueSetter(report);
                    ReportErrorHandler onError = new ReportErrorHandler(viewModel);
                    // Successful results are written into viewModel.report by LiveDataValueSetter,
                    // and errors go to ReportErrorHandler; the completion and subscription
                    // callbacks do nothing.
                    LambdaObserver reportObserver = new LambdaObserver<>(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    request.subscribe(reportObserver);
                    // Registering the observer with the view model's disposables lets the request
                    // be disposed together with the model's other subscriptions.
                    viewModel.disposables.add(reportObserver);
                    StreamingDetailViewModel model = activity.detailViewModel;
                    // The activity is the lifecycle owner, so ReportSubmitObserver only receives
                    // report values while the activity is active, and it is handed the dialog.
                    model.report.observe(activity, new ReportSubmitObserver(activity,dialog));
                }

                break;
            }
            case 1: {

                Observer observer = ((EpisodeListHolder) target).listener;
                Context context = observer.parent.outer.context;
                // Only the first version's label is used; an empty list throws
                // IndexOutOfBoundsException.
                String label = ((Version) ((ArrayList<?>) data).get(0)).label;
                // Always plays the first episode of the home content, so its episode list must not
                // be empty.
                Episode episode = ((Episode) ((HomeContent) extra).getEpisodes().get(0));
                SettingsRepository repository = observer.parent.outer.settingsRepository;

                MediaLauncher.vlc(context, label, episode);
                // hide() makes the dialog invisible but keeps it, unlike dismiss().
                dialog.hide();

                break;
            }
            default: {

                // In this branch extra is the Episode itself, not a HomeContent as in case 1.
                QualitySelectionListener listener = (QualitySelectionListener) target;
                AnimeDetailsPresenter.CastSessionHandler handler = listener.holder;
                Context context = handler.outer.context;
                String label = ((Version) ((ArrayList<?>) data).get(0)).label;

                Episode episode = (Episode) extra;
                SettingsRepository repository = handler.outer.settingsRepository;

                MediaLauncher.mxPlayer(context, label, episode);
                dialog.hide();

                break;
            }
        }
    }
}
