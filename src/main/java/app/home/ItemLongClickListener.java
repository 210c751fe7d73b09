/*
 * Long-click handler that runs a PlaybackActionTask for the owning AdController2 on the RxJava io
 * scheduler and handles its outcome on the Android main thread. The observer is added to the
 * fragment's disposables, so it is disposed along with the fragment's other subscriptions.
 */
package app.home;

import android.view.View;

import app.callbacks.NotificationsClearTask;
import app.callbacks.PlaybackActionTask;

import com.applovin.impl.lx_2;
import playback.PlaybackEventData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final AdController2 fragment;

    public ItemLongClickListener(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;

        AdController2 fragment = this.fragment;

        // The task is built with code 6. subscribeOn moves the work off the main thread, and
        // CompletableObserveOn brings the callbacks back to it.
        Completable completable = new CompletableObserveOn(
                new CompletableFromAction(new PlaybackActionTask(fragment, 6)).subscribeOn(Schedulers.io()),
                AndroidSchedulers.mainThread());
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second, so NotificationsClearTask runs only after the task completes.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new lx_2(6), new NotificationsClearTask(fragment));
        completable.subscribe(observer);
        fragment.disposables.add(observer);

        // Returning false reports the long click as not consumed, so the platform's default
        // long-click handling still proceeds.
        return false;
    }
}
