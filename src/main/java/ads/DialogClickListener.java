/*
 * Handles two dialog clicks chosen by the type code. Code 0 opens the settings screen from the
 * details activity and dismisses the given dialog. Any other code builds and shows a confirmation
 * dialog for removing a watched item. The two Object slots are cast differently in each branch, so
 * callers must pass the pair the selected branch expects. The confirmation dialog wires three
 * buttons: delete goes to FavoriteDialogClickListener, and cancel and close each get a listener
 * holding the dialog.
 */
package ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.core.ConversionUtils;
import app.dialogs2.CloseDialogListener2;
import app.ui.listeners.SimpleDismissListener;
import app.favourites.FavoriteDialogClickListener;
import app.favourites.FavoriteMovieAdapter;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * 0 opens settings; every other value builds the removal confirmation.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {

        switch (type) {

            case 0:
                MovieDetailsActivity movieDetailsActivity =
                        (MovieDetailsActivity) first;
                Dialog dialog =
                        (Dialog) second;

                movieDetailsActivity.startActivity(
                        new Intent(
                                movieDetailsActivity
                                , SettingsActivity.class));
                // Dismissed after startActivity is called, so the dialog closes as the settings
                // screen is requested.
                dialog.dismiss();
                break;

            default:
                // Asks to confirm removing the movie from the watching history
                FavoriteMovieAdapter.FavoriteMovieViewHolder favoriteMovieViewHolder =
                        (FavoriteMovieAdapter.FavoriteMovieViewHolder) first;
                Media currentWatched =
                        (Media) second;

                FavoriteMovieAdapter adapter = favoriteMovieViewHolder
                        .adapter;
                // Built from the context held by the adapter, not from the clicked view.
                Dialog dialog1 =
                        new Dialog(adapter
                                .context);
                // configureDialog receives the new dialog, 1, the removal layout and false; its
                // result goes with 0 into the q_2.e helper, and the returned params are the object
                // edited below and applied to the window after show.
                WindowManager.LayoutParams params =
                        com.criteo.publisher.advancednative.q_2.e(
                                ConversionUtils.configureDialog(
                                        dialog1
                                        , 1
                                        , R.layout.dialog_remove_movie_from_history
                                        , false)
                                , 0);

                com.facebook.appevents.h_2.h(dialog1, params);

                // Bottom gravity plus full width and height; these edits reach the window only
                // through the setAttributes calls that follow show.
                params.gravity = (Gravity.BOTTOM);

                params.width = (WindowManager.LayoutParams.MATCH_PARENT);
                params.height = (WindowManager.LayoutParams.MATCH_PARENT);
                TextView title = dialog1.findViewById(R.id.movietitle);
                TextView overView =
                        dialog1.findViewById(R.id.text_overview_label);
                title.setText(currentWatched.getTitle());

                // Joins the first string, a space, the title, then the second string with no
                // separator before it; for a title "Up" this reads first-string, " Up", then the
                // from_your_lists text directly.
                overView.setText(adapter
                        .context
                        .getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + currentWatched.getTitle()
                        + adapter
                        .context
                        .getString(R.string.from_your_lists));

                // The delete listener gets the view holder, the watched item and this dialog, so
                // it has the row, the item to remove and the dialog to close.
                dialog1.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new FavoriteDialogClickListener(favoriteMovieViewHolder,
                                currentWatched, dialog1));

                dialog1.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new SimpleDismissListener(dialog1, 6));

                dialog1.show();
                dialog1.getWindow().setAttributes(params);

                dialog1.findViewById(R.id.bt_close)
                        .setOnClickListener(new CloseDialogListener2(dialog1, 2));

                dialog1.show();
                dialog1.getWindow().setAttributes(params);

                break;
        }
    }
}
