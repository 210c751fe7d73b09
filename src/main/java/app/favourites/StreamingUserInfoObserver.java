/*
 * Once user info arrives, sets up the second favourites fragment's list. It attaches the list
 * adapter, stores the user id as a string in the fetcher's userId LiveData, and observes a
 * switchMap from that id to favourites of type "streaming" for the lifetime of the fragment's
 * view. It also sets the empty view.
 */
package app.favourites;

import androidx.lifecycle.Transformations;

import app.databinding.FragmentFavouriteMoviesBinding;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StreamingUserInfoObserver implements Observer {

    public final FavouriteMoviesFragment2 fragment;

    public StreamingUserInfoObserver(FavouriteMoviesFragment2 fragment) {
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
        FavouriteMoviesFragment2 fragment = this.fragment;
        // Skips all work if the view was destroyed before the response arrived; both the binding
        // and getViewLifecycleOwner need a live view.
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.recyclerView.setAdapter(fragment.listAdapter);
        // The value is set before the switchMap is observed, so the first lookup uses this id.
        // Each later change to userId starts a new FavoritesByType lookup.
        fragment.favouritesFetcher.userId.setValue(String.valueOf(info.getId()));
        api.ApiClient fetcher = fragment.favouritesFetcher;
        Transformations.switchMap(fetcher.userId, new repos.FavoritesByType(fetcher, "streaming"))
                .observe(fragment.getViewLifecycleOwner(),
                        new com.paypal.pyplcheckout.ui.feature.address.view.customview.a_2(this, 4));
        FragmentFavouriteMoviesBinding binding = fragment.binding;
        binding.recyclerView.setEmptyView(binding.emptyView);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }
}
