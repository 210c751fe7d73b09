/*
 * RxJava observer that takes a GenresByID result and shows its network list in the owning
 * AdController2's networks adapter. Only onNext does any work, so subscription, errors and
 * completion are ignored, and a failed fetch leaves the adapter as it was.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import app.ui.networks.NetworksAdapter;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.data.model.networks.Network;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class GenreNetworksObserver implements Observer {

    public final AdController2 fragment;

    public GenreNetworksObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        // The cast assumes the stream emits GenresByID; any other type throws ClassCastException
        // here.
        GenresByID genresByID = (GenresByID) o;

        AdController2 fragment = this.fragment;

        NetworksAdapter adapter = fragment.networksAdapter;
        List<Network> networks = genresByID.getNetworks();
        // requireActivity is called before the adapter is touched, so if it throws, the adapter
        // keeps its old items and context.
        FragmentActivity activity = fragment.requireActivity();

        adapter.items = networks;
        adapter.context = activity;
        // Items and context are both set before the full refresh, so the adapter redraws from the
        // new list.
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
