/*
 * One click listener serves two item kinds, with the branch fixed by kind at construction. Kind 0
 * passes an episode link to MediaLauncher.vlc and hides the dialog given as extra. Any other kind
 * opens a full-screen bottom dialog with a title and a list, and fills the list from LiveData
 * driven by the adapter's genresLiveData.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.data.model.languages.Languages;
import com.calmenix.makkitvseries.ui.base.BaseActivity;

import app.core.ConversionUtils;
import app.details.listeners.DismissClickListener2;
import app.ui.languages.LanguagesAdapter;
import app.ui.genres.GenresMapper;
import app.ui.genres.GenresObserver;
import app.ui.listeners.MediaLauncher;
import app.ui.listeners.MediaUtils;

/**
 * Handles clicks on episode items and genre buttons.
 */
public final class EpisodeOrGenreClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and the types of holder, item and extra depend on it: kind 0
     * needs an AdHost holder, a LatestEpisodes item and a Dialog extra, while any other value
     * needs a GenresHolder, a String title and a Languages extra, otherwise the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final Object extra;

    public EpisodeOrGenreClickListener(RecyclerView.ViewHolder holder, Object item, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The holder itself is the AdHost, and its presenter supplies the context.
                EpisodeListPresenter.AdHost episodeHost = (EpisodeListPresenter.AdHost) holder;
                MediaLauncher.vlc(
                        episodeHost.presenter.context,
                        ((LatestEpisodes) item).getLink(),
                        (LatestEpisodes) item
                );
                ((Dialog) extra).hide();
                break;
            }
            default: {
                LanguagesAdapter.GenresHolder genresHolder = (LanguagesAdapter.GenresHolder) holder;
                LanguagesAdapter fragment = genresHolder.fragment;

                // ── Build & style dialog ────────────────────────────────────────
                Dialog dialog = new Dialog(fragment.activity);
                android.view.Window window = ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_movies_by_genres, false);
                WindowManager.LayoutParams wlp = com.criteo.publisher.advancednative.q_2.e(window, 0);
                com.facebook.appevents.h_2.h(dialog, wlp);
                // These gravity and size edits reach the window through the setAttributes calls
                // after show.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width   = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height  = WindowManager.LayoutParams.MATCH_PARENT;

                // ── Wire views ──────────────────────────────────────────────────
                RecyclerView rv        = dialog.findViewById(R.id.rv_movies_genres);
                TextView     title     = dialog.findViewById(R.id.movietitle);

                String movieTitle = (String) item;
                title.setText(movieTitle);
                // The language id is set before observing, for example 7 as "7", so the switchMap
                // result sees the current value as soon as the observer attaches and the mapping
                // through GenresMapper runs for that id.
                fragment.genresLiveData.setValue(String.valueOf(((Languages) extra).getLanguageId()));
                // The observer is removed again when the dialog is dismissed.
                MediaUtils.whileShown(dialog, (BaseActivity) fragment.activity, androidx.lifecycle.Transformations.switchMap(fragment.genresLiveData, new GenresMapper(fragment)))
                        .observe((BaseActivity) fragment.activity, new GenresObserver(genresHolder, rv));

                dialog.show();
                dialog.getWindow().setAttributes(wlp);

                // ── Close button ────────────────────────────────────────────────
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 2));

                dialog.show();
                dialog.getWindow().setAttributes(wlp);
                break;
            }
        }
    }
}
