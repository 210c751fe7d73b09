/*
 * Click handler whose kind selects both the action and how target and payload are cast. Kind 0
 * observes a new request stream for a fragment. Kind 1 opens settings from a login form and closes
 * its dialog. Any other kind sends a media request for a favorite item and reports the result to
 * its view holder.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Transformations;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import repositories.CommentRepository;
import app.favourites.FavoriteMovieAdapter;
import app.favourites.MovieDetailsObserver;
import app.ui.media.LoginFormContainer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public HomeClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AdController2 fragment = (AdController2) target;
                // A new switchMap over requestLiveData is built on each click and passed, with the
                // payload string, to observeRequest.
                androidx.lifecycle.LiveData liveData = Transformations.switchMap(fragment.requestLiveData, new RequestSwitchFunction(fragment));
                fragment.observeRequest((String)payload, liveData);
                break;
            }
            case 1: {
                LoginFormContainer container = ((LoginFormContainer.ClickListener)target).container;
                Context context = container.context;
                Intent intent = new Intent(context, SettingsActivity.class);
                context.startActivity(intent);
                ((Dialog)payload).dismiss();
                break;
            }
            default: {
                FavoriteMovieAdapter.FavoriteMovieViewHolder holder = (FavoriteMovieAdapter.FavoriteMovieViewHolder)target;
                FavoriteMovieAdapter adapter = holder.outer;
                CommentRepository repository = adapter.mediaRepository;
                String mediaId = ((Media)payload).getId();
                // The token is read from the current session at click time, so it follows whatever
                // session is active when the user taps.
                final String userToken = adapter.settings.getSession().getToken();

                // The request runs on the io scheduler and results arrive on the main thread,
                // where MovieDetailsObserver can update views.
                repository.api.sendMediaRequest(mediaId, userToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDetailsObserver(holder));
            }
        }

    }
}
