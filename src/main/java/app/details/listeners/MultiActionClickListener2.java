/*
 * One click handler whose target and data change meaning with mode. Mode 0 opens a report dialog
 * for an anime. Mode 1 opens a featured item's link. Mode 2 toggles a movie in the favorites list.
 * Any other mode opens the details screen that matches a favorite item's type. target and data are
 * cast inside each branch, so the caller must pair the mode with the matching types or onClick
 * throws ClassCastException.
 */
package app.details.listeners;

import app.dialogs2.CloseDialogListener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import app.dialogs2.ReportSubmitClickListener;
import app.ui.media.LoginFormContainer;
import app.favourites.FavouriteMoviesListAdapter;
import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;
public final class MultiActionClickListener2 implements View.OnClickListener {

    /**
     * An activity, adapter or click listener, cast according to mode in onClick.
     */
    public final Object target;
    /**
     * A Media for modes 0, 2 and the default branch; a Featured for mode 1.
     */
    public final Parcelable data;
    public final int mode;

    public MultiActionClickListener2(Object target, Parcelable data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    // The featured card passes the mode first.
    public MultiActionClickListener2(int mode, Object target, Parcelable data) {
        this(target, data, mode);
    }

    @Override
    public void onClick(View view) {
        Parcelable data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Media media = (Media) data;
                String title = media.getName();
                String posterPath = media.getPosterPath();
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                WindowManager.LayoutParams lp = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(dialog, lp);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is anchored
                // at the bottom and fills the window.
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                final EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                final TextView movietitle = (TextView) dialog.findViewById(R.id.movietitle);
                final ImageView poster = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                movietitle.setText(title);
                MediaUtils.loadImage(activity, posterPath, poster);
                // The later CloseDialogListener on the same button replaces this one, because a
                // view keeps a single click listener.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitClickListener(activity, editText, title, dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            }
            break;
            case 1: {
                LoginFormContainer.ClickListener clickListener = (LoginFormContainer.ClickListener) target;
                Featured albumFeatured = (Featured) data;
                // A null or empty URL falls back to the link stored in the yobex string resource.
                // Either way, whichever app handles the VIEW intent opens it.
                if (albumFeatured.getUrl() != null && !albumFeatured.getUrl().isEmpty()) {
                    clickListener.this$0.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(albumFeatured.getUrl())));
                } else {
                    clickListener.this$0.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(clickListener.this$0.context.getString(R.string.yobex))));
                }
            }
            break;

            case 2: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                // A value of 1 selects the server favorites, but only when the session also has a
                // token. Every other case uses the local database.
                final int watchMode = activity.settings.getSettings().getFavoritesOnline();
                Media movie = (Media) data;
                if (watchMode == 1 && activity.authManager.getSession().getToken() != null) {
                    // isLoggedIn serves here as the favorite's on/off state: when it is true the
                    // tap removes the movie, and when it is false the tap adds it.
                    if (activity.isLoggedIn) {
                        activity.repository.api.removeFavorite(movie.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDetailsActivity.RemoveWatchlistObserver(activity));
                        // The flag and the icon change right after subscribing, before the server
                        // answers, so the screen shows the new state while the request is still
                        // running.
                        activity.isLoggedIn = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        activity.repository.api.addFavorite(movie.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDetailsActivity.AddWatchlistObserver(activity, movie));
                        activity.isLoggedIn = true;
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The string id is parsed as an int for the local query, so a non-numeric id
                    // throws NumberFormatException.
                    if (activity.repository.favoriteDao.isFavorite(Integer.parseInt(movie.getId()))) {
                        Timber.i("Removed From Watchlist", new Object[0]);
                        activity.movieDetailViewModel.removeFromWatchlist(movie);
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        // The resource text and the title are joined with no separator, so any
                        // spacing must come from the string resource.
                        MediaUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.removed_mylist) + movie.getTitle());
                    } else {
                        Timber.Forest logger = Timber.Forest;
                        logger.i("Added To Watchlist", new Object[0]);
                        MovieDetailViewModel viewModel = activity.movieDetailViewModel;
                        logger.i("Movie Added To Watchlist");
                        // The action is built with mode 1, the view model and the movie.
                        // CompletableFromAction then runs it on the io scheduler, off the main
                        // thread.
                        androidx.fragment.app.c_2 insertAction = new androidx.fragment.app.c_2(1, viewModel, movie);
                        Disposable insertTask = new CompletableFromAction(insertAction).subscribeOn(Schedulers.io()).subscribe();
                        // The Disposable is kept in the view model's disposables, together with
                        // the view model's other work.
                        viewModel.disposables.add(insertTask);
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        MediaUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.added_mylist) + movie.getTitle());
                    }
                }
            }
            break;
            default: {
                FavouriteMoviesListAdapter adapter = (FavouriteMoviesListAdapter) target;
                Media movie = (Media) data;
                // Types are compared exactly. Any other type, or null, matches no branch, and the
                // click does nothing.
                if ("anime".equals(movie.getType())) {
                    Intent movieIntn = new Intent(adapter.context, AnimeDetailsActivity.class);
                    movieIntn.putExtra("movie", (Parcelable) movie);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when adapter.context is
                    // not an Activity.
                    movieIntn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(movieIntn);
                } else if ("serie".equals(movie.getType())) {
                    Intent movieIntn = new Intent(adapter.context, ValleVoActivity.class);
                    movieIntn.putExtra("movie", (Parcelable) movie);
                    movieIntn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(movieIntn);
                } else if ("movie".equals(movie.getType())) {
                    Intent movieIntn = new Intent(adapter.context, MovieDetailsActivity.class);
                    movieIntn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    movieIntn.putExtra("movie", (Parcelable) movie);
                    adapter.context.startActivity(movieIntn);
                } else if ("streaming".equals(movie.getType())) {
                    Intent movieIntn = new Intent(adapter.context, StreamingetailsActivity.class);
                    movieIntn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    movieIntn.putExtra("movie", (Parcelable) movie);
                    adapter.context.startActivity(movieIntn);
                }
            }
            break;
        }
    }
}
