package callbacks;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/** A failed view-model request leaves its live data as it was; the error is only logged. */
public class ViewModelErrorCallback implements Consumer<Throwable> {

    private final ViewModel viewModel;

    public ViewModelErrorCallback(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "%s request failed", viewModel.getClass().getSimpleName());
    }
}
