/*
 * Consumes the error of a failed report request by logging its message at info level through
 * Timber. Nothing else happens, so no state changes and nothing is shown to the user.
 */
package viewmodel;

import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * A report that failed to send is only logged; the report dialog stays open.
 */
public final class ReportErrorHandler implements Consumer<Throwable> {

    public final StreamingDetailViewModel viewModel;

    public ReportErrorHandler(StreamingDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        // A null message is formatted as the text "null".
        Timber.i("In onError()%s", error.getMessage());
    }
}
