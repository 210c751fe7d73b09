/*
 * Two Retrofit searches on one subtitles path, each returning an Observable of subtitle items.
 */
package app.network;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import subtitles.SubtitleItem;

/**
 * The subtitle search service, reached through NetworkModule's subtitle client.
 */
public interface SubtitleApi {

    @GET("subtitles/search")
    Observable<List<SubtitleItem>> searchSubtitles(@Query("imdb_id") String externalId);

    /**
     * The episode search adds parent and season parameters to the same path; Retrofit leaves out
     * any query passed as null.
     */
    @GET("subtitles/search")
    Observable<List<SubtitleItem>> searchEpisodeSubtitles(@Query("parent_id") String serieId, @Query("imdb_id") String externalId,
            @Query("season_number") String seasonNumber);
}
