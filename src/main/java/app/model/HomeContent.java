/*
 * Holds the home-screen and listing payload that Gson builds from JSON. Each field maps one JSON
 * key to a list of media, genres, networks, languages, plans, episodes, cast or comments, and
 * three keys map section names to media lists. Every list starts as null and stays null when its
 * key is missing, so callers must null-check each getter. Getters return the stored collections
 * themselves, and the class has no setters, so its fields are not written by code in this class.
 */
package app.model;

import app.comments.Comment;
import episodes.Episode;
import app.sources.MediaSourceItem;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.collections.MediaCollection;
import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.languages.Languages;
import com.calmenix.makkitvseries.data.model.networks.Network;
import com.calmenix.makkitvseries.data.model.plans.Plan;
import com.calmenix.makkitvseries.data.model.upcoming.Upcoming;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class HomeContent {
    @SerializedName("all")
    @Expose
    private List<Media> all = null;
    @SerializedName("anime")
    @Expose
    private List<Media> anime = null;
    @SerializedName("choosed")
    @Expose
    private List<Media> choosed = null;
    /**
     * The collections key is read as MediaCollection entries, not plain Media.
     */
    @SerializedName("collections")
    @Expose
    private List<MediaCollection> collections = null;
    /**
     * The categories key carries Genre objects, not media.
     */
    @SerializedName("categories")
    @Expose
    private List<Genre> categories = null;
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = null;
    @SerializedName("data")
    @Expose
    private List<Media> data = null;
    @SerializedName("recents")
    @Expose
    private List<Media> recents = null;
    @SerializedName("livetv")
    @Expose
    private List<Media> liveTv = null;
    @SerializedName("networks")
    @Expose
    private List<Network> networks = null;
    /**
     * languages holds Languages objects describing the languages, while rvcontentlangs below holds
     * media grouped under string keys.
     */
    @SerializedName("languages")
    @Expose
    private List<Languages> languages = null;
    @SerializedName("featured_streaming")
    @Expose
    private List<Media> featuredStreaming = null;
    @SerializedName("drama")
    @Expose
    private List<Media> drama = null;
    @SerializedName("recommended")
    @Expose
    private List<Media> recommended = null;
    /**
     * episodes holds Episode objects, while the two latest_episodes keys below use LatestEpisodes;
     * the element types are not interchangeable.
     */
    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes = null;
    /**
     * featured holds Featured objects, while featured_streaming above holds plain Media.
     */
    @SerializedName("featured")
    @Expose
    private List<Featured> featured = null;
    @SerializedName("latest_episodes_animes")
    @Expose
    private List<LatestEpisodes> latestEpisodesAnimes = null;
    @SerializedName("latest_episodes")
    @Expose
    private List<LatestEpisodes> latestEpisodes = null;
    @SerializedName("latest")
    @Expose
    private List<Media> latest = null;
    @SerializedName("latest_movies")
    @Expose
    private List<Media> latestMovies = null;
    /**
     * popular_casters is read as Cast entries.
     */
    @SerializedName("popular_casters")
    @Expose
    private List<Cast> popularCasters = null;
    @SerializedName("random")
    @Expose
    private List<Media> random = null;
    @SerializedName("pinned")
    @Expose
    private List<Media> pinned = null;
    /**
     * videos holds MediaSourceItem entries rather than Media.
     */
    @SerializedName("videos")
    @Expose
    private List<MediaSourceItem> videos = null;
    /**
     * plans is read as Plan entries.
     */
    @SerializedName("plans")
    @Expose
    private List<Plan> plans = null;
    @SerializedName("previews")
    @Expose
    private List<Media> previews = null;
    @SerializedName("relateds")
    @Expose
    private List<Media> relateds = null;
    @SerializedName("thisweek")
    @Expose
    private List<Media> thisWeek = null;
    @SerializedName("top10")
    @Expose
    private List<Media> top10 = null;
    /**
     * upcoming uses its own Upcoming type, not Media.
     */
    @SerializedName("upcoming")
    @Expose
    private List<Upcoming> upcoming = null;
    @SerializedName("popular")
    @Expose
    private List<Media> popular = null;

    /**
     * This key is camelCase, unlike the snake_case keys around it, and it must match the JSON
     * exactly.
     */
    @SerializedName("popularSeries")
    @Expose
    private List<Media> popularSeries = null;
    @SerializedName("trending")
    @Expose
    private List<Media> trending = null;
    @SerializedName("suggested")
    @Expose
    private List<Media> suggested = null;
    @SerializedName("rvcontent")
    private Map<String, List<Media>> rvContent;
    @SerializedName("rvcontentnetwork")
    private Map<String, List<Media>> rvContentNetwork;
    @SerializedName("rvcontentlangs")
    private Map<String, List<Media>> rvContentLangs;

    @SerializedName("watched")
    @Expose
    private List<Media> watched = null;

    /**
     * The search key is read back through getSearchResults().
     */
    @SerializedName("search")
    @Expose
    private List<Media> search = null;

    /**
     * Returns null when the response had no search key.
     */
    public final List<Media> getSearchResults() {
        return search;
    }

    public final List<Media> getTop10() {
        return top10;
    }

    public final List<Media> getTrending() {
        return trending;
    }

    public final List<Upcoming> getUpcoming() {
        return upcoming;
    }

    public final List<Media> getAnime() {
        return anime;
    }

    public final List<Media> getChoosed() {
        return choosed;
    }

    public final List<MediaCollection> getCollections() {
        return collections;
    }

    public final List<Comment> getComments() {
        return comments;
    }

    public final List<Episode> getEpisodes() {
        return episodes;
    }

    public final List<Featured> getFeatured() {
        return featured;
    }

    public final List<Languages> getLanguages() {
        return languages;
    }

    public final List<Media> getLatest() {
        return latest;
    }

    public final List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }

    public final List<LatestEpisodes> getLatestEpisodesAnimes() {
        return latestEpisodesAnimes;
    }

    public final List<Media> getLatestMovies() {
        return latestMovies;
    }

    public final List<Media> getRecents() {
        return recents;
    }

    public final List<Network> getNetworks() {
        return networks;
    }

    public final List<Media> getPinned() {
        return pinned;
    }

    public final List<Plan> getPlans() {
        return plans;
    }

    public final List<Media> getPopularSeries() {
        return popularSeries;
    }

    public final List<Cast> getPopularCasters() {
        return popularCasters;
    }

    public final List<Media> getPopular() {
        return popular;
    }

    public final List<Media> getRecommended() {
        return recommended;
    }

    public final List<Media> getRelateds() {
        return relateds;
    }

    /**
     * Returns the stored map itself, so changes a caller makes show in later calls; it is null
     * when rvcontent was missing or skipped by an Expose-only Gson.
     */
    public final Map<String, List<Media>> getRvContent() {
        return rvContent;
    }

    public final Map<String, List<Media>> getRvContentNetwork() {
        return rvContentNetwork;
    }

    public final Map<String, List<Media>> getRvContentLangs() {
        return rvContentLangs;
    }

    public final List<Media> getLiveTv() {
        return liveTv;
    }

    public final List<Media> getSuggested() {
        return suggested;
    }

    public final List<Media> getThisWeek() {
        return thisWeek;
    }
}
