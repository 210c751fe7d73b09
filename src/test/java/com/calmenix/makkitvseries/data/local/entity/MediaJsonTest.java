/*
 * Parses one serie JSON with a plain Gson into Media and follows it down through seasons, episodes
 * and videos. Snake_case keys must reach their getters, and values sent as strings or numbers must
 * keep the types those getters return.
 */
package com.calmenix.makkitvseries.data.local.entity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import app.sources.MediaSourceItem;
import episodes.Episode;

public class MediaJsonTest {

  // A serie as the API sends it for its details screen; the player starts from its first episode.
  private static final String SERIE = "{\"id\":\"201\",\"tmdb_id\":\"1396\",\"type\":\"serie\","
      + "\"name\":\"Chemistry Class\",\"poster_path\":\"p.jpg\",\"backdrop_path\":\"b.jpg\","
      + "\"imdb_external_id\":\"tt0903747\",\"vote_average\":8.9,\"premium\":1,\"enable_stream\":1,"
      + "\"genres\":[{\"id\":18,\"name\":\"Drama\"}],"
      + "\"seasons\":[{\"id\":301,\"season_number\":\"1\",\"name\":\"Season 1\",\"episodes\":["
      + "{\"id\":401,\"season_id\":301,\"episode_number\":\"1\",\"name\":\"Pilot\",\"still_path\":\"s.jpg\","
      + "\"vote_average\":\"8.2\",\"hasrecap\":1,\"skiprecap_start_in\":45,\"videos\":["
      + "{\"server\":\"Server 1\",\"link\":\"https://cdn.example.invalid/s1e1.m3u8\",\"lang\":\"English\","
      + "\"embed\":0,\"hls\":1,\"needs_resolve\":0,\"drm\":1,\"drmuuid\":\"widevine\","
      + "\"drmlicenceuri\":\"https://lic.example.invalid\"}]}]}]}";

  @Test
  public void aSerieReadsDownToTheLinkOfItsFirstEpisode() {
    // A default Gson with no configuration, so every key mapping checked below comes from the
    // entity classes themselves.
    Media media = new Gson().fromJson(SERIE, Media.class);

    assertEquals("201", media.getId());
    assertEquals("serie", media.getType());
    assertEquals("Chemistry Class", media.getName());
    assertEquals("tt0903747", media.getImdbExternalId());
    assertEquals(1, media.getPremium());
    assertEquals(1, media.getEnableStream());
    // The same 8.9 literal parses to the same float, so the comparison can be exact.
    assertEquals(8.9f, media.getVoteAverage(), 0f);
    assertEquals("Drama", media.getGenres().get(0).getName());
    // season_number arrives as the string "1" and is kept as a string.
    assertEquals("1", media.getSeasons().get(0).getSeasonNumber());

    Episode episode = media.getSeasons().get(0).getEpisodes().get(0);
    // The id is compared as a boxed Integer, matching the getter's type.
    assertEquals(Integer.valueOf(401), episode.getId());
    assertEquals("Pilot", episode.getName());
    // getRecapStart is filled from skiprecap_start_in, 45 in the JSON.
    assertEquals(45, episode.getRecapStart());

    MediaSourceItem video = episode.getVideos().get(0);
    // The first video of the first episode is the link the player starts from.
    assertEquals("https://cdn.example.invalid/s1e1.m3u8", video.getLink());
    assertEquals("Server 1", video.getServer());
    assertEquals(1, video.getHls());
    assertEquals(1, video.getDrm());
    assertEquals("widevine", video.getDrmUuid());
    assertEquals("https://lic.example.invalid", video.getDrmLicenceUri());
  }
}
