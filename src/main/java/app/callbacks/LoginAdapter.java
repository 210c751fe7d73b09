/*
 * Adapts a single target to four callbacks, casting it for each entry point. accept logs a search
 * view model's error message as a warning, and onCompleted passes a login result to
 * LoginFragment.o. a_6 calls s_2.B1 on the target, and a passes the target and value to r0_2.O.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.viewmodels.SearchViewModel;
import com.applovin.impl.hc;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class LoginAdapter implements Consumer, hc.a_2, com.criteo.publisher.s_2.a_2, LoginClient.OnCompletedListener {
    public final Object target;

    public LoginAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.B1((com.criteo.publisher.s_2) target);
    }

    @Override
    public void accept(Object value) {
        SearchViewModel viewModel = (SearchViewModel) target;
        Throwable error = (Throwable) value;
        // Only the error message is logged here, not its cause.
        viewModel.getClass();
        Object[] args = new Object[1];
        args[0] = error.getMessage();
        Timber.Tree logger = Timber.Forest;
        logger.w("In onError()%s", args);
    }

    @Override
    public void onCompleted(LoginClient.Result result) {
        LoginFragment.o(((LoginFragment) target), result);
    }

    @Override
    public void a(Object value) {
        com.applovin.impl.r0_2.O(((com.applovin.impl.s0_2.a_2) target), ((com.applovin.impl.s0_2) value));
    }
}
