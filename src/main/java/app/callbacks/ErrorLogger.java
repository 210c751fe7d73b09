/*
 * Bridges several callback interfaces to one target object, with kind choosing between two accept
 * behaviours. Kind 0 treats the value as a Throwable and logs it at debug level on behalf of a
 * SettingsViewModel. Any other kind submits the value as a List to a BookmarkAdapter. The
 * remaining methods ignore kind and pass target and their arguments straight to static helpers, so
 * the target type needed depends on which interface the caller uses.
 */
package app.callbacks;

import android.view.View;

import com.calmenix.makkitvseries.ui.viewmodels.SettingsViewModel;
import com.applovin.impl.tl_2;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView;

import app.bookmarks.BookmarkAdapter;
import io.reactivex.rxjava3.functions.Function;
import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import java.util.List;

public final class ErrorLogger implements Consumer, Function, DaemonRequest.Callback, SnappingRecyclerView.OnViewDismissedListener, Executable {
    /**
     * Read only in accept: 0 selects error logging, and every other value selects the bookmark
     * list.
     */
    public final int kind;
    public final Object target;

    public ErrorLogger(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function
    public final Object apply(Object input) {
        tl_2 value = (tl_2) input;
        // Target must be both a Function and a k_2, or the cast throws.
        return com.applovin.impl.sdk.ad.b_2.M((com.applovin.impl.sdk.ad.k_2) ((Function) this.target), value);
    }

    @Override // Consumer
    public final void accept(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                Throwable error = (Throwable) value;
                settingsViewModel.getClass();
                String message = error.getMessage();
                // A Throwable without a message logs "In onError()null"; message "timeout" gives
                // "In onError()timeout". Only the message is logged, not the cause or stack trace.
                Timber.d("In onError()%s", message);
                return;
            default:
                ((BookmarkAdapter) target).submitList((List) value);
                return;
        }
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object callback) {
        io.bidmachine.b_2.d_2.a((BMError) this.target, (AdProcessCallback) callback);
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        ContextChooseDialog.a((ContextChooseDialog) this.target, graphResponse);
    }

    @Override // com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView.OnViewDismissedListener
    public final void onDismissed(View view, int position) {
        PayPalSnappingRecyclerView.n((PayPalSnappingRecyclerView) this.target, view, position);
    }
}
