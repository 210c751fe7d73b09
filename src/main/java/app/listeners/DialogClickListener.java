/*
 * Dispatches a click by the type given at construction, and the type also decides which classes
 * target and data must have. Type 0 opens settings from a movies-list holder and closes a dialog.
 * Type 1 builds a confirmation dialog for removing a watch-history entry. Type 2 fetches media for
 * a featured item and passes it to a details observer. Any other type finishes the current
 * activity and opens the details screen for the media's type. Passing objects of the wrong class
 * for a type fails with ClassCastException at click time.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ads.bridge.LogHelper;
import app.dialogs2.CloseDialogClickListener;
import app.dialogs2.MediaHomePresenter;
import app.dialogs2.ItemActionClickListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.media.LoginFormContainer;
import app.ui.media.MediaDetailsObserver;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public DialogClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0 -> {
                // Type 0 expects a movies view holder as target and the Dialog to close as data.
                final var holder = (MoviesAdapter.MoviesViewHolder) target;
                final var adapter = holder.adapter;
                adapter.context.startActivity(new Intent(adapter.context, SettingsActivity.class));

                ((Dialog) data).dismiss();

            }
            case 1 -> {
                // Type 1 expects a media-home listener, whose presenter supplies the context, and
                // a History entry as data.
                final var holder = (MediaHomePresenter.MediaHomeListener) target;
                final var adapter = holder.presenter;
                Dialog dialog = new Dialog(adapter.context);
                // Feature 1 is Window.FEATURE_NO_TITLE, requested before setContentView as Android
                // requires.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                // Back presses and outside taps don't close it, so only its buttons do.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // Throws at once if the dialog has no window, before layout params are taken from
                // it.
                Objects.requireNonNull(window);
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(window, 0);
                com.facebook.appevents.h_2.h(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window fills the screen
                // anchored to the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                TextView movieTitle = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overviewLabel = (TextView) dialog.findViewById(R.id.text_overview_label);
                History history = (History) data;
                String historyType = history.type;
                // Series ("1") and anime entries show their series name before the title.
                if (!historyType.equals("1") && !historyType.equals("anime")) {
                    movieTitle.setText(history.getTitle());
                } else {
                    // For example, a serieName of "Dark" and a title of "Secrets" display as "Dark
                    // : Secrets".
                    movieTitle.setText(history.serieName + " : " + history.getTitle());
                }
                Context context = adapter.context;
                // The title is placed directly before the from_history string, with no space added
                // between them.
                overviewLabel.setText(context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " "
                        + history.getTitle() + context.getString(R.string.from_history));
                dialog.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new ItemActionClickListener(holder, history, dialog, 0));
                dialog.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogDismissListener(dialog, 1));
                // The params are applied after show, once the dialog's window has been attached.
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
            case 2 -> {
                 final var listener = (LoginFormContainer.ClickListener) target;
                final var container = listener.container;

                // The featured id is turned into a string for the repository lookup. The request
                // is subscribed on the io scheduler and passed through LogHelper.buildResult, and
                // MediaDetailsObserver, which holds the listener, receives the result.
                LogHelper.buildResult(
                       container.commentRepository.getMedia(String.valueOf(((Featured) data).getFeaturedId())).subscribeOn(
                                        Schedulers.io()))
                        .subscribe(new MediaDetailsObserver(listener));
            }
            default -> {
                // Here target must be a Media and data the Activity to finish; types other than
                // movie, anime and serie do nothing.
                final var item = (Media) target;
                if ("movie".equals(item.getType())) {
                    final var ctx = (Activity) data;
                    // The current activity is finished before the details screen starts, and the
                    // intent carries FLAG_ACTIVITY_NEW_TASK.
                    ctx.finish();
                    Intent intent = new Intent(ctx, MovieDetailsActivity.class);
                    // Every details screen reads the item under the key "movie", anime and series
                    // included.
                    intent.putExtra("movie", item);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else if ("anime".equals(item.getType())) {
                    final var ctx = (Activity) data;
                    ctx.finish();
                    Intent intent = new Intent(ctx, AnimeDetailsActivity.class);
                    intent.putExtra("movie", item);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else if ("serie".equals(item.getType())) {
                    final var ctx = (Activity) data;
                    ctx.finish();
                    // Series open ValleVoActivity.
                    Intent intent = new Intent(ctx, ValleVoActivity.class);
                    intent.putExtra("movie", item);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);

                }
            }
        }
    }
}
