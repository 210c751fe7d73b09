/*
 * Subscribes to a stream and discards every event: the subscription, error and completion handlers
 * are empty. onNext only casts the item to HomeContent, so an item of any other type throws
 * ClassCastException there.
 */
package ads;

import android.annotation.SuppressLint;

import app.model.HomeContent;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class NoOpObserver implements Observer {
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object o) {

        HomeContent homeContent = (HomeContent) o;
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
