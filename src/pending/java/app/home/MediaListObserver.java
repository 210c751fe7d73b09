/*
 * RxJava observer that puts each emitted list into the owning AdController2's media list adapter,
 * with the activity as context, then redraws it. Only onNext acts, so a failed load leaves the
 * previous items on screen.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import app.medialist.MediaListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MediaListObserver implements Observer {

    public final AdController2 fragment;

    public MediaListObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object res) {
        List list = (List) res;

        AdController2 fragment = this.fragment;

        MediaListAdapter adapter = fragment.mediaListAdapter;
        // requireActivity runs before the adapter fields change, so if it throws, the adapter
        // keeps its previous items.
        FragmentActivity activity = fragment.requireActivity();

        adapter.items = list;
        adapter.context = activity;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
