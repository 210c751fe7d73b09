/*
 * Rebuilds the episode list when a season is picked in the spinner. Each selection marks the
 * episodes as ready and calls tryLaunch on the activity. It then creates a new AdController2 for
 * the chosen Season from the activity's shared state, gives it that season's episodes, and
 * attaches it to the episodes RecyclerView.
 */
package app.vallevo.dialogs;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.search.SearchClickHandler;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import seasons.Season;

public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {

    public final ValleVoActivity activity;
    public final Media media;

    public SeasonSelectListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ValleVoActivity a = activity;
        // The flag is set and tryLaunch is called on every selection, before the new season's
        // adapter is built.
        a.episodesReady = true;
        a.tryLaunch();

        // Unless the licence is verified, the whole task is finished on selection.
        if(!a.isVerified) a.finishAffinity();

        // The spinner's items must be Season objects; anything else throws ClassCastException.
        Season bundle = (Season) parent.getItemAtPosition(position);
        String season_id = String.valueOf(bundle.getId());
        String season_num = bundle.getName();
        String img = bundle.getPosterPath();
        a.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(a));
        a.binding.episodesRecyclerView.setHasFixedSize(true);

        Media m = this.media;
        // A new adapter replaces the old one on every selection, so any per-row state held by the
        // previous adapter is dropped.
        a.adapter = new AdController2(m.getId(), img, season_id, season_num, a.prefs, a.userState, a.settings, a.dataRepository, m.getName(), m.getPosterPath(), a.adsConfig, a, m.getBackdropPath(), a.media, a.sourceKey, a.resumeKey, a.appState, a.sharedState);
        // The episodes are assigned after construction and the adapter is notified before it is
        // attached to the list.
        a.adapter.episodes = bundle.getEpisodes();
        a.adapter.notifyDataSetChanged();

        a.binding.episodesRecyclerView.setAdapter(a.adapter);

        // Rebinds the sort button on every selection, with mode 3.
        a.binding.sortLayout.setOnClickListener(new SearchClickHandler(this, 3));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
