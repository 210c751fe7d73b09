/*
 * Reacts to the result of a report request. Each emitted item closes the report dialog and shows a
 * short "report sent" toast using the owning adapter's context. Subscription, error and completion
 * are ignored.
 */
package app.details.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ReportObserver implements Observer {

    public final DetailsAdapter.CastSessionHandler owner;
    public final Dialog dialog;

    public ReportObserver(DetailsAdapter.CastSessionHandler owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        dialog.dismiss();
        Context context = owner.this$0.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    /**
     * Has an empty body, so on failure the dialog stays open and no message appears.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
