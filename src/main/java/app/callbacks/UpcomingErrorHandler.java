/*
 * Error consumer for the upcoming-titles request. It logs the throwable and its stack trace
 * through Timber and writes nothing to the view model. Rx ends the subscription once the error
 * arrives.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.viewmodels.UpcomingViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * A failed upcoming request is logged; the screen keeps what it shows.
 */
public final class UpcomingErrorHandler implements Consumer<Throwable> {
    public final UpcomingViewModel viewModel;

    public UpcomingErrorHandler(UpcomingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Upcoming titles could not be loaded");
    }
}
