/*
 * Handles a tap in a choice dialog and does one of two jobs, picked by kind. With kind 0 the owner
 * is a MoviesAdapter and the source is a Media. The tapped row picks one of the movie's videos,
 * whose session token and player name go into the shared AppConfig. The video is then opened in an
 * embed page, resolved through CastHelper, or played directly. With any other kind the owner is a
 * SettingsActivity.LanguageListener, the source is a List, and the tapped row becomes the default
 * subtitle language.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.ui.listeners.AppConfig;
import app.bundles.CastHelper;
import mediamodels.MediaModel;

import java.util.List;

public final class MediaChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Picks the job in onClick: 0 for a movie video, any other value for the subtitle language. It
     * must agree with the real types of owner and source, because both are cast without checks.
     */
    public final int kind;

    public final Object owner;

    public final Object source;

    public MediaChoiceListener(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Java matches case 0 before it falls back to default, even though default is written
        // first.
        switch (kind) {
            default:
                SettingsActivity.LanguageListener languageListener = (SettingsActivity.LanguageListener) owner;
                List list = (List) source;
                // The tapped row's item is stored under "subs_default_lang" through
                // String.valueOf, so a null item is stored as the text "null".
                languageListener.activity.editor.putString("subs_default_lang", String.valueOf(list.get(which))).apply();
                languageListener.activity.preferences.getString("subs_default_lang", "English");
                // The label is filled from the stored value, with "English" if the key is absent,
                // so the screen shows what was just saved.
                languageListener.activity.binding.currentDefaultLang.setText(String.format(languageListener.activity.getString(R.string.current_default_lang2), languageListener.activity.preferences.getString("subs_default_lang", "English")));
                dialog.dismiss();
                break;

            case 0:
                MoviesAdapter h = (MoviesAdapter) owner;

                Media m = (Media) source;

                // A null or empty token leaves AppConfig.sessionToken as it was, so a value from
                // an earlier choice carries over. The player name below follows the same rule.
                if (m.getVideos().get(which).getSessionToken() != null && !m.getVideos().get(which).getSessionToken().isEmpty()) {
                    AppConfig.sessionToken = m.getVideos().get(which).getSessionToken();
                }

                if (m.getVideos().get(which).getPlayerName() != null && !m.getVideos().get(which).getPlayerName().isEmpty()) {
                    AppConfig.playerName = m.getVideos().get(which).getPlayerName();
                }

                // the last genre of the list wins
                for (int e = 0; e < m.getGenres().size(); e++) {
                    h.selectedGenre = m.getGenres().get(e).getName();

                }

                // Embed is tested before supportedHosts, and a video with neither is played
                // directly. That path casts the adapter's context to EasyPlexMainPlayer, so the
                // adapter must live in that activity.
                if (m.getVideos().get(which).getEmbed() == 1) {
                    Intent intent = new Intent(h.context, EmbedActivity.class);
                    intent.putExtra("link", m.getVideos().get(which).getLink());
                    intent.putExtra("movie", m);
                    h.context.startActivity(intent);
                } else if (m.getVideos().get(which).getSupportedHosts() == 1) {
                    CastHelper castHelper = new CastHelper(h.context);
                    // The static resolver key is replaced only when the API key is non-null and
                    // d0_2.f returns false. Otherwise CastHelper keeps its previous key.
                    if (h.settings.getSettings().getApiKey() != null && !com.applovin.impl.adview.d0_2.f(h.settings)) {
                        CastHelper.resolverKey = h.settings.getSettings().getApiKey();
                    }
                    CastHelper.baseUrl = AppConfig.baseUrl;
                    // The callback gets the adapter, the movie and which, so it can read the same
                    // video again.
                    castHelper.callback = new QualityPickCallback(h, m, which);
                    castHelper.resolve(m.getVideos().get(which).getLink());
                } else {
                    ((EasyPlexMainPlayer) h.context).startPlayback(MediaModel.create(
                            m.getId(),
                            null,
                            m.getVideos().get(which).getServer(),
                            "0",
                            m.getTitle(),
                            m.getVideos().get(which).getLink(),
                            m.getBackdropPath(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            m.getPremium(),
                            m.getVideos().get(which).getHls(),
                            m.getImdbExternalId(),
                            m.getPosterPath(),
                            m.getHasRecap(),
                            m.getRecapStart(),
                            h.selectedGenre,
                            null,
                            m.getVoteAverage(),
                            m.getVideos().get(which).getQuality(),
                            m.getVideos().get(which).getDrmLicenceUri(),
                            m.getVideos().get(which).getDrm()));
                }
                break;
        }
    }
}
