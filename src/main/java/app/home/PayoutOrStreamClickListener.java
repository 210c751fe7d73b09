/*
 * Click handler for a confirmation dialog, used two ways by kind. Kind 0 cancels the user's
 * subscription through the auth API, choosing the endpoint and the observer by payment type. Any
 * other kind runs an action for a stream item on the io scheduler and tracks it in the adapter's
 * disposables. Both paths dismiss the dialog right after starting the work, without waiting for it
 * to finish.
 */
package app.home;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import app.favourites.StreamAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class PayoutOrStreamClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Parcelable info;
    public final Dialog dialog;

    /**
     * info is a UserAuthInfo for kind 0 and a Stream otherwise; a mismatch throws
     * ClassCastException on click.
     */
    public PayoutOrStreamClickListener(Object target, Parcelable info, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AdController2 fragment = (AdController2) target;
                // Only "paypal" and "stripe" have their own branches. A null, empty or other type
                // such as "card" falls to the last branch, which also calls cancelSubscription but
                // reports through ExpiredSubscriptionObserver.
                if (((UserAuthInfo)info).getType() != null && !((UserAuthInfo)info).getType().isEmpty() && ((UserAuthInfo)info).getType().equals("paypal")) {
                    fragment.authRepository.api.cancelSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriptionEndedObserver(fragment));
                } else if (((UserAuthInfo)info).getType() != null && !((UserAuthInfo)info).getType().isEmpty() && ((UserAuthInfo)info).getType().equals("stripe")) {
                    fragment.authRepository.api.cancelStripeSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriptionExpiredObserver(fragment));
                } else {
                    fragment.authRepository.api.cancelSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ExpiredSubscriptionObserver(fragment));
                }

                // The dialog closes before the cancel request completes; on success the observer
                // later moves to the splash screen.
                dialog.dismiss();
                break;
            default:
                StreamAdapter.StreamViewHolder holder = (StreamAdapter.StreamViewHolder)target;
                CompositeDisposable disposables = holder.outer.disposables;
                com.google.android.exoplayer2.analytics.a0_2 action =
                        new com.google.android.exoplayer2.analytics.a0_2(holder, (Stream)info);
                // The action runs on the io scheduler. What subscribing returns is added to
                // the adapter's disposables.
                disposables.add(new CompletableFromAction(action).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
        }
    }
}
