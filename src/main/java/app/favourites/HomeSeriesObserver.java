/*
 * Once user info arrives, sets up the fragment's favourites list. It attaches the adapter, stores
 * the user id as a string in the API client's userId LiveData, and observes a switchMap from that
 * id to favourites of type "series" for the lifetime of the fragment's view. It also sets the
 * empty view.
 */
package app.favourites;

import androidx.lifecycle.Transformations;

import app.databinding.FragmentFavouriteMoviesBinding;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HomeSeriesObserver implements Observer {

    public final FavouriteMoviesListFragment fragment;

    public HomeSeriesObserver(FavouriteMoviesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object t) {
        UserAuthInfo info = (UserAuthInfo) t;
        FavouriteMoviesListFragment fragment = this.fragment;
        // Skips all work if the view was destroyed before the response arrived; both the binding
        // and getViewLifecycleOwner need a live view.
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.recyclerView.setAdapter(fragment.adapter);
        // The value is set before the switchMap is observed, so the first lookup uses this id.
        // Each later change to userId starts a new FavoritesByType lookup.
        fragment.favouritesRepository.userId.setValue(String.valueOf(info.getId()));
        api.ApiClient repository = fragment.favouritesRepository;
        Transformations.switchMap(repository.userId, new repos.FavoritesByType(repository, "series"))
                .observe(fragment.getViewLifecycleOwner(),
                        new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(this, 3));
        FragmentFavouriteMoviesBinding binding = fragment.binding;
        binding.recyclerView.setEmptyView(binding.emptyView);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
