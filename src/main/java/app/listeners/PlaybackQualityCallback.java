/*
 * Receives the list of playable versions for an episode and either lets the user pick one or plays
 * the first directly. It carries every field of the episode request, captured at construction, so
 * both paths can use them. The chooser path passes them all, with the version list, to
 * PlayerSourceListener. The direct path builds a MediaModel and gives it to the player activity
 * that is the adapter's context. A null list, and on the direct path an empty list, ends in a
 * short toast, and onError shows another.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.bundles.CastHelper;
import mediamodels.MediaModel;
import app.version.Version;

public final class PlaybackQualityCallback implements CastHelper.CastCallback {
    public final EpisodesAdapter episodesAdapter;
    public final String sourceUrl;
    public final String server;
    public final String seriesName;
    public final Integer season;
    public final String episodeName;
    public final String overview;
    public final String posterPath;
    public final String backdropPath;
    public final String releaseDate;
    public final String language;
    public final int runtime;
    public final String referer;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rating;
    public final String quality;
    public final String baseReferer;
    public final int sourceIndex;
    public final Media media;
    // The adapter under the name the source chooser's listener uses.
    public final EpisodesAdapter host;

    public PlaybackQualityCallback(
            final EpisodesAdapter episodesAdapter,
            final Media movie,
            final String sourceUrl,
            final String server,
            final String seriesName,
            final Integer season,
            final String episodeName,
            final String overview,
            final String posterPath,
            final String backdropPath,
            final String releaseDate,
            final String language,
            final int runtime,
            final String referer,
            final Integer startPosition,
            final Integer endPosition,
            final float rating,
            final String quality,
            final String baseReferer,
            final int sourceIndex
    ) {
        this.episodesAdapter = episodesAdapter;
        this.host = episodesAdapter;
        this.sourceUrl = sourceUrl;
        this.server = server;
        this.seriesName = seriesName;
        this.season = season;
        this.episodeName = episodeName;
        this.overview = overview;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.releaseDate = releaseDate;
        this.language = language;
        this.runtime = runtime;
        this.referer = referer;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rating = rating;
        this.quality = quality;
        this.baseReferer = baseReferer;
        this.sourceIndex = sourceIndex;
        this.media = movie;
    }



    @Override
    public void onResult(ArrayList<Version> versions, boolean isShow) {
        // isShow picks the path: true opens a chooser, and false plays without asking.
        if (isShow == true) {
            if (versions == null) {
                Toast.makeText(episodesAdapter.context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            // Item i shows versions.get(i).value, so the dialog lists versions in the list's
            // order. For values 720p and 1080p, 720p is the first row.
            final CharSequence[] array = new CharSequence[versions.size()];
            int i = 0;
            while (i < versions.size()) {
                array[i] = versions.get(i).value;
                ++i;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(episodesAdapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(episodesAdapter.context.getString(R.string.select_qualities));
            // Cancelable, so closing the chooser without a tap invokes no listener.
            builder.setCancelable(true);
            // The listener gets this callback, the media, the version list and every captured
            // field.
            builder.setItems(array, new PlayerSourceListener(this,this.media, this.sourceUrl,this.server,versions,this.seriesName, this.season, this.episodeName, this.overview, this.posterPath, this.backdropPath, this.releaseDate, this.language, this.runtime, this.referer, this.startPosition, this.endPosition, this.rating, this.quality, this.baseReferer, this.sourceIndex));
            builder.show();
        }
        else {
            final Media movie = this.media;
            final String mId = movie.getId();
            // Direct playback always takes the first version. A null or empty list only shows a
            // toast and returns, as on the chooser path.
            if (versions == null || versions.isEmpty()) {
                Toast.makeText(episodesAdapter.context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            final Version v = versions.get(0);
            // This local shadows the server field. The request gets both, the field first and this
            // version's label after it.
            final String server = v.label;
            // The media's premium flag fills the request's type slot, and its IMDb id fills its
            // source slot.
            final Integer mType = movie.getPremium();
            final String source = movie.getImdbExternalId();
            final int startTime = this.startPosition;
            final int stopTime = this.endPosition;
            // The adapter's selectedGenre is the value passed in the request's subtitles slot.
            final String subtitles = this.episodesAdapter.selectedGenre;
            final String title = movie.getName();
            final float rating = this.rating;
            final String quality = this.quality;
            // create takes positional values, including nulls and the fixed "1", so the order
            // listed here decides which slot each value fills.
            final MediaModel request = MediaModel.create(
                    mId,
                    null,
                    this.sourceUrl,
                    "1",
                    this.server,
                    server,
                    this.seriesName,
                    null,
                    this.season,
                    this.episodeName,
                    this.overview,
                    this.posterPath,
                    this.backdropPath,
                    this.releaseDate,
                    null,
                    this.language,
                    mType,
                    this.runtime,
                    source,
                    this.referer,
                    startTime,
                    stopTime,
                    subtitles,
                    title,
                    rating,
                    quality,
                    this.baseReferer,
                    this.sourceIndex
            ) ;
            // The adapter's context must be the player activity, or this cast throws
            // ClassCastException.
            final EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer)this.episodesAdapter.context;
            easyPlexMainPlayer.playRequest(request);
        }
    }

    @Override
    public void onError() {
        // Only shows a toast. No retry is made here.
        Toast.makeText(episodesAdapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
