/*
 * Dispatches a click to one of four actions by kind, casting holder and data to the types that
 * branch expects, so a mismatched pair fails with ClassCastException only when clicked. Network
 * and database work starts on the io scheduler, and observer objects handle its outcome. The
 * favorite icon, labels and toasts change at once on the click thread, without waiting for that
 * work to finish. Both favorite branches pick the online API or the local DAO from a settings flag
 * and the session token, then use a screen flag or a DAO lookup to choose between add and remove.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity.WatchlistRemovedObserver;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity.WatchlistAddedObserver;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import app.home.AdController2;
import app.home.RequestSwitchFunction;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.callbacks.ListenerAdapter;
import app.tasks.IndexedAction;
import app.tasks.IndexedTask;
import app.callbacks.ResponseAdapter;
import app.ui.media.LoginFormContainer;

/**
 * Click listener whose action is picked by {@code kind}:
 *   0: requests the stream of an episode (login may be required first)
 *   1: toggles an anime in the favorites / watchlist
 *   2: binds the mapped results of an ad controller for the given key
 *   any other value: toggles a featured series in the favorites / watchlist
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; every value other than 0, 1 and 2 falls to the default branch.
     */
    public final int    kind;
    /**
     * The concrete type must match kind: EpisodesAdapter.EpisodeViewHolder for 0,
     * AnimeDetailsActivity for 1, AdController2 for 2, LoginFormContainer.ClickListener for any
     * other value.
     */
    public final Object holder;
    /**
     * Read as a Media for 0 and 1, a String key for 2 and a Featured otherwise; the offline path
     * of case 1 uses activity.anime instead.
     */
    public final Object data;

    public ActionClickListener(int kind, Object holder, Object data) {
        this.kind   = kind;
        this.holder = holder;
        this.data   = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                EpisodesAdapter.EpisodeViewHolder viewHolder = (EpisodesAdapter.EpisodeViewHolder) holder;
                EpisodesAdapter adapter = viewHolder.parent;
                // The stream is refused only when streamLogin is exactly 1 and the session has no
                // token; any other streamLogin value lets a user without a session request it.
                if (adapter.settings.getSettings().getStreamLogin() == 1 && adapter.adSettings.getSession().getToken() == null) {
                    Toast.makeText(adapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else {
                    // getMedia takes the media id directly. It subscribes on io and delivers
                    // the result on the main thread for the observer.
                    adapter.resolver.getMedia(((Media) data).getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaLoadObserver(viewHolder));
                }
                break;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) holder;
                // The online favorites API is used only when favoritesOnline is 1 and a token
                // exists; in every other case the watchlist lives in the local animesDao.
                if (activity.settingsProvider.getSettings().getFavoritesOnline() == 1 && activity.networkState.getSession().getToken() != null) {
                    // activity.initialized acts as the in-favorites flag here, with true meaning
                    // remove. It and the icon flip as soon as the request is subscribed, without
                    // waiting for the server's reply.
                    if (activity.initialized) {
                        LogHelper.buildResult(activity.repository.api.removeAnimeFromFavorites(((Media) data).getId()).subscribeOn(Schedulers.io())).subscribe(new WatchlistRemovedObserver(activity));
                        activity.initialized = false;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        LogHelper.buildResult(activity.repository.api.addAnimeToFavorites(((Media) data).getId()).subscribeOn(Schedulers.io())).subscribe(new WatchlistAddedObserver(activity));
                        activity.initialized = true;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    Animes animes = activity.anime;
                    // parseInt throws NumberFormatException for a non-numeric id, so this local
                    // path needs decimal ids; for example "42" looks up row 42.
                    int parseInt = Integer.parseInt(animes.getId());
                    // exists is called directly on the click thread, so this lookup is
                    // synchronous; only the delete or insert that follows is moved to io.
                    if (activity.repository.animesDao.exists(parseInt)) {
                        Timber.d(activity.getString(R.string.remove_watch_list), new Object[0]);
                        AnimeViewModel animeViewModel = activity.animeViewModel;
                        Timber.d("Anime Removed From Watchlist");
                        ResponseAdapter removeAction = new ResponseAdapter(animeViewModel, animes);

                        // The removal runs as a Completable on io. Its disposable goes into the
                        // view model's compositeDisposable, so clearing that container cancels
                        // pending work.
                        animeViewModel.compositeDisposable.add(new CompletableFromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        // The toast joins removed_mylist and the anime name with no separator
                        // added; 0 is the value of Toast.LENGTH_SHORT.
                        Toast.makeText(activity, activity.getString(R.string.removed_mylist) + animes.getName(), 0).show();
                        // On top of the database delete, the anime is also dropped from
                        // movieDetailViewModel; the add path below has no matching step.
                        activity.movieDetailViewModel.removeAnime(animes);
                    } else {
                        Timber.d(activity.getString(R.string.remove_watch_list), new Object[0]);
                        AnimeViewModel animeViewModel2 = activity.animeViewModel;
                        Timber.d("Anime Added To Watchlist");
                        ListenerAdapter addAction = new ListenerAdapter(animeViewModel2, animes);

                        // This mirrors the removal path, with ListenerAdapter as the action and
                        // the same compositeDisposable.
                        animeViewModel2.compositeDisposable.add(new CompletableFromAction(addAction).subscribeOn(Schedulers.io()).subscribe());
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(activity, activity.getString(R.string.added_mylist) + animes.getName(), 0).show();
                    }
                }
                break;
            }
            case 2: {
                AdController2 adController = (AdController2) holder;
                // The mapping is rebuilt on every click from adController.requestLiveData. It is
                // handed to observeRequest together with the key carried in data.
                androidx.lifecycle.LiveData mappedResults = androidx.lifecycle.Transformations.switchMap(adController.requestLiveData, new RequestSwitchFunction(adController));
                // The LiveData from switchMap listens to requestLiveData only while it has an
                // active observer, so RequestSwitchFunction runs only once something observes
                // mappedResults.
                adController.observeRequest((String) data, mappedResults);
                break;
            }
            default: {
                LoginFormContainer.ClickListener conditionalClickListener = (LoginFormContainer.ClickListener) holder;
                LoginFormContainer container = conditionalClickListener.container;
                // favoritesOnline is read fresh on each click; 1 together with a token selects the
                // online series API, and anything else uses the local seriesDao.
                int favoriteOnline = container.settingsRepository.getSettings().getFavoritesOnline();
                Featured featured = (Featured) data;
                if (favoriteOnline == 1 && container.authSession.getSession().getToken() != null) {
                    // container.isFavorite chooses remove or add; this method changes only the
                    // icon, not the flag, unlike the anime branch.
                    if (container.isFavorite) {
                        // The series id goes to the API as the String.valueOf form of featuredId.
                        LogHelper.buildResult(container.authRepository.api.removeSeriesFromFavorites(String.valueOf(featured.getFeaturedId())).subscribeOn(Schedulers.io())).subscribe(new LoginFormContainer.ClickListener.FavoriteRemovedObserver(conditionalClickListener));
                        conditionalClickListener.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.d("Added To Watchlist", new Object[0]);
                        LogHelper.buildResult(container.authRepository.api.addSeriesToFavorites(String.valueOf(featured.getFeaturedId())).subscribeOn(Schedulers.io())).subscribe(new LoginFormContainer.ClickListener.FavoriteAddedObserver(conditionalClickListener));
                        conditionalClickListener.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // container.series is rebuilt from the featured item on every offline click,
                    // before the DAO check, with the id passed as both of the first two arguments.
                    container.series = new Series(String.valueOf(featured.getFeaturedId()), String.valueOf(featured.getFeaturedId()), featured.getTitle(), featured.getPosterPath());
                    String valueOf = String.valueOf(featured.getFeaturedId());
                    // featuredId is turned into a string and parsed back to an int for the exists
                    // lookup.
                    int parseInt = Integer.parseInt(valueOf);
                    if (container.commentRepository.seriesDao.exists(parseInt)) {
                        Timber.d("Removed From Watchlist", new Object[0]);
                        IndexedAction removeAction = new IndexedAction(conditionalClickListener, 6);

                        // The removal runs on io as a Completable, tracked in
                        // container.disposables.
                        container.disposables.add(new CompletableFromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                        conditionalClickListener.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        // The icon and the favoriteText label both switch back to the add state.
                        CharSequence text2 = container.context.getText(R.string.add_to_my_list_player);
                        conditionalClickListener.binding.favoriteText.setText(text2);
                        Toast.makeText(container.context, container.context.getString(R.string.remove_watch_list), 0).show();
                    } else {
                        Timber.d("Added To Watchlist", new Object[0]);
                        IndexedTask addTask = new IndexedTask(conditionalClickListener, 5);

                        // The add path runs the same way; the icon and label then switch to the
                        // in-list state.
                        container.disposables.add(new CompletableFromAction(addTask).subscribeOn(Schedulers.io()).subscribe());
                        conditionalClickListener.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        CharSequence text3 = container.context.getText(R.string.added_mylist);
                        conditionalClickListener.binding.favoriteText.setText(text3);
                        Toast.makeText(container.context, R.string.added_to_watchlist, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
