/*
 * Receives the result of sending a report. The first emitted Report closes the dialog and shows a
 * short report_sent toast in the adapter's context. Subscription, completion and errors are
 * ignored, so a failed request leaves the dialog open with no message.
 */
package app.vallevo.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.report.Report;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ReportObserver implements Observer {
    public final AdController2.AdResultHandler owner;
    public final Dialog dialog;

    public ReportObserver(AdController2.AdResultHandler owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The value is cast to Report but not read further, so any emission counts as success.
        Report result = (Report) obj;
        this.dialog.dismiss();
        Context context = this.owner.adapter.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable th) {
    }
}
