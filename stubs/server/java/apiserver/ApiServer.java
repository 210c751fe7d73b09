// Stand-in for the app's own API server, which is outside this code: a small HTTP server on the
// JDK's com.sun.net.httpserver that serves the endpoints of the app's Retrofit interfaces from
// data.json beside it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the app's HTTP API from one JSON tree read once from data.json, using the JDK's
 * HttpServer on the loopback interface. serve() turns each exchange into a Request (query, form or
 * multipart fields and the bearer token), route() matches it against "METHOD path" patterns, and
 * the chosen Handler's answer goes back as JSON, text, bytes or a Status with another code.
 * Handlers change the tree in place for users, profiles and devices. Tokens, favorites, comments,
 * ratings, resumes, reports, suggestions and avatars live in fields beside the tree, and none of
 * it is written back to disk. Routes are registered by routes() in a fixed order, in which later
 * groups replace or wrap earlier handlers. The /files/ and /downloads/ contexts bypass the route
 * table and generate subtitle, audio, archive, VAST and range-served download bodies.
 */
public final class ApiServer {

    /** Items per page of the paged lists. */
    static final int PER_PAGE = 3;

    /**
     * A route body returns a JsonElement, a String, a byte[] (sent as an image) or a Status that
     * wraps one of those with another HTTP code; serve() tells these apart by their type.
     */
    interface Handler {
        Object handle(Request request);
    }

    /** A request: its method, path, bearer token and query, form or path parameters. */
    static final class Request {
        final String method;
        final String path;
        /**
         * Null when the Authorization header is missing or does not start with "Bearer ", so
         * userId() gives null and every signed-in route answers 401.
         */
        final String token;
        /**
         * Filled in this order: query string, then form or multipart text fields, then path
         * captures from route(). A later source overwrites an earlier value of the same name.
         */
        final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart request, by part name. */
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        String param(String name) {
            return params.get(name);
        }

        /**
         * A missing or empty value gives the fallback. Any other non-numeric text makes parseInt
         * throw NumberFormatException, which propagates out of the handler.
         */
        int intParam(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    /** An answer with a status other than 200. */
    static final class Status {
        /**
         * Sent as the HTTP status by serve() in place of the default 200.
         */
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** The data the server answers from; tests may read it and set it up. */
    public final JsonObject data;
    private final HttpServer server;
    /**
     * Keyed "METHOD pattern", e.g. "GET media/{type}/{id}". As a LinkedHashMap it makes route()
     * try patterns in first-insertion order, and a later put of the same key swaps the handler
     * without moving it.
     */
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    // What users change while the server runs; data.json itself is never written.
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /**
     * User id to a concurrent set of keys built by key(), e.g. "movie/12".
     */
    private final Map<Integer, Set<String>> favorites = new ConcurrentHashMap<>();
    /**
     * Guarded by synchronizing on this list, a lock that also covers lastCommentId. Both
     * comment-posting routes and comments() take it.
     */
    private final List<JsonObject> comments = new ArrayList<>();
    // Ids are never reused, also after a delete.
    private int lastCommentId;
    private final List<JsonObject> reports = new ArrayList<>();
    /**
     * The key from key() to every rating users posted. rated() averages them with the title's
     * stored vote_average.
     */
    private final Map<String, List<Double>> ratings = new ConcurrentHashMap<>();
    /**
     * Keyed by media id and profile id, e.g. "55/2". A later POST resume for the same pair
     * replaces the earlier record.
     */
    private final Map<String, JsonObject> resumes = new ConcurrentHashMap<>();
    /**
     * Public so tests can read what POST suggest stored. Entries are appended under a lock on the
     * list.
     */
    public final List<JsonObject> suggestions = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        // The resource is looked up beside this class on the classpath. The whole file stays in
        // memory as one JsonObject that handlers read and mutate.
        try (InputStreamReader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Bound to the loopback address only. A backlog of 0 lets the system choose its default
        // queue length.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A cached pool runs exchanges on pooled threads, so handlers can run at the same time.
        // This is why the shared maps are concurrent and the lists are locked.
        server.setExecutor(Executors.newCachedThreadPool());
        // The root context receives every path not claimed by the longer /files/ and /downloads/
        // contexts that routes() adds.
        server.createContext("/", this::serve);
        // Runs after server exists, because playerRoutes and downloadRoutes add their contexts to
        // it.
        routes();
    }

    /** Starts a server on the loopback interface; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        // Port 0 lets the system pick a free port; baseUrl() then reports the one actually bound.
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL that the app's AppConfig.baseUrl takes. */
    public String baseUrl() {
        // Built from the bound address, so it names the port actually in use. It ends in a slash
        // because the {base}/ and {server}/ placeholders are replaced together with their slash.
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // An optional first argument picks the port; otherwise a free one is chosen and shown in
        // the printed URL.
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server at " + apiServer.baseUrl());
    }

    private void routes() {
        // The groups below run in a set order. seriesRoutes wraps handlers that catalogueRoutes
        // put, and homeRoutes puts its own GET home over the earlier ones. playerRoutes wraps with
        // withServer only routes put before it, so subscription, movie-page and episode-comment
        // routes get no {server}/ replacement.
        routes.put("GET settings", request -> data.get("settings"));
        routes.put("GET app/check", request -> data.get("app_check"));
        // A missing signature parameter compares as unequal, so it also answers 403.
        routes.put("GET app/signature", request ->
                data.get("signature").getAsString().equals(request.param("signature"))
                        ? object("status", "match")
                        : new Status(403, object("message", "signature does not match")));
        routes.put("GET vast", request -> data.get("vast"));
        // The purchase-code check always refuses.
        routes.put("GET purchase/verify", request -> new Status(404, object("message", "purchase code not found")));
        accountRoutes();
        catalogueRoutes();
        userRoutes();
        accountScreenRoutes();
        seriesRoutes();
        liveTvRoutes();
        homeRoutes();
        browseRoutes();
        playerRoutes();
        subscriptionRoutes();
        moviePageRoutes();
        downloadRoutes();
        episodeCommentRoutes();
    }

    private void episodeCommentRoutes() {
        // Shares the id counter and lock with POST comments, so episode and title comments never
        // receive the same id. The type is fixed to "episode" so that GET episodes/{id}/comments
        // finds the entry.
        signedIn("POST episodes/{id}/comments", (request, user) -> {
            if (episode(request.param("id")) == null) {
                return notFound();
            }
            JsonObject comment = new JsonObject();
            synchronized (comments) {
                comment.addProperty("id", ++lastCommentId);
                comment.addProperty("user_id", user.get("id").getAsInt());
                comment.addProperty("user_name", text(user, "name"));
                comment.addProperty("comments_message", request.param("comments_message"));
                comment.addProperty("type", "episode");
                comment.addProperty("media_id", request.param("id"));
                comments.add(comment);
            }
            return comment;
        });
    }

    /**
     * The state of the signed-in user's subscription, from its record: "expired" once its end date
     * has passed, and the days it has left. Only a premium record has an end.
     */
    private void subscriptionRoutes() {
        // Only a record with premuim 1 is active or expired. An end date of today gives 0 days and
        // stays active, yesterday gives -1 and counts as expired, and no end date counts as
        // active.
        signedIn("GET subscription/status", (request, user) -> {
            String status = "none";
            if (user.has("premuim") && user.get("premuim").getAsInt() == 1) {
                Long days = remainingDays(user);
                status = days != null && days < 0 ? "expired" : "active";
            }
            return object("status", status);
        });
        signedIn("GET subscription/account", (request, user) -> {
            JsonObject info = new JsonObject();
            if (user.has("premuim") && user.get("premuim").getAsInt() == 1) {
                // remainingDays may be null, in which case Gson's addProperty stores a JSON null,
                // so remaining_days is present but null.
                info.addProperty("remaining_days", remainingDays(user));
            }
            return info;
        });
    }

    private static Long remainingDays(JsonObject user) {
        // Whole days from today, by the server clock, to expired_in. The value must be ISO
        // yyyy-MM-dd for LocalDate.parse and turns negative once the date has passed.
        String end = text(user, "expired_in");
        return end.isEmpty() ? null : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(end));
    }

    /** Series: resuming by the episode a history row names, and the latest-episode rows of home. */
    private void seriesRoutes() {
        // Captures the catalogue's handler, so catalogueRoutes must already have run. The new
        // handler below keeps the same key and map position.
        Handler episodes = routes.get("GET media/{type}/{id}/episodes");
        routes.put("GET media/{type}/{id}/episodes", request -> {
            // The id is tried as an episode id only when no title of that type has it. For
            // example, GET media/serie/901/episodes with 901 an episode id answers a one-element
            // episodes list.
            JsonObject episode = media(request.param("type"), request.param("id")) == null ? episode(request.param("id")) : null;
            if (episode == null) {
                // Falls back to the captured handler, which answers the title's episodes or 404.
                return episodes.handle(request);
            }
            JsonArray one = new JsonArray();
            one.add(episode);
            return content("episodes", one);
        });
        Handler home = routes.get("GET home");
        // Adds the two latest-episode rows only to a JsonObject answer that lacks them; a Status
        // passes through untouched.
        routes.put("GET home", request -> {
            Object answer = home.handle(request);
            if (answer instanceof JsonObject) {
                JsonObject feed = (JsonObject) answer;
                if (!feed.has("latest_episodes")) {
                    feed.add("latest_episodes", latestEpisodes("serie"));
                }
                if (!feed.has("latest_episodes_animes")) {
                    feed.add("latest_episodes_animes", latestEpisodes("anime"));
                }
            }
            return answer;
        });
    }

    /** Every episode of the titles of a type as a latest-episode card, the newest (highest id) first. */
    private JsonArray latestEpisodes(String type) {
        // Each episode of every season of each title becomes one card that mixes title fields
        // (name, backdrop, premium) with episode fields. text() turns a missing field into "",
        // while add() stores a missing element as JSON null.
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject media : typed(type)) {
            for (JsonElement seasonElement : array(media, "seasons")) {
                JsonObject season = seasonElement.getAsJsonObject();
                for (JsonElement episodeElement : array(season, "episodes")) {
                    JsonObject episode = episodeElement.getAsJsonObject();
                    JsonObject card = new JsonObject();
                    card.add("id", episode.get("id"));
                    card.add("serie_id", media.get("id"));
                    card.addProperty("type", type);
                    card.addProperty("name", text(media, "name"));
                    card.addProperty("episode_name", text(episode, "name"));
                    card.addProperty("season_number", text(season, "season_number"));
                    card.addProperty("episode_number", text(episode, "episode_number"));
                    card.addProperty("still_path", text(episode, "still_path"));
                    card.addProperty("backdrop_path", text(media, "backdrop_path"));
                    card.add("vote_average", episode.get("vote_average"));
                    card.addProperty("imdb_external_id", text(media, "imdb_external_id"));
                    card.addProperty("release_year", text(media, "first_air_date"));
                    card.add("premium", media.get("premium"));
                    for (String field : new String[] {"enable_stream", "hasrecap", "skiprecap_start_in"}) {
                        card.add(field, episode.get(field));
                    }
                    JsonArray videos = array(episode, "videos");
                    // Playback fields come from the first video only. An episode without videos
                    // gets an empty videos array and no link fields.
                    if (videos.size() > 0) {
                        JsonObject video = videos.get(0).getAsJsonObject();
                        for (String field : new String[] {"link", "hls", "needs_resolve", "supported_hosts", "header", "user_agent"}) {
                            card.add(field, video.get(field));
                        }
                        card.addProperty("embed", text(video, "embed"));
                    }
                    card.add("videos", videos);
                    cards.add(card);
                }
            }
        }
        // Orders cards by episode id, highest first, across all titles of the type, so every
        // episode needs a numeric id.
        cards.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
        return toArray(cards);
    }

    /** Live TV: the genres that have channels (the channels of one genre come from genres/{id}/streaming). */
    private void liveTvRoutes() {
        // Keeps, in data.json's order, each genre that at least one streaming channel lists. The
        // break adds a genre once even when several channels share it.
        routes.put("GET genres/streaming", request -> {
            JsonArray genres = new JsonArray();
            for (JsonElement genre : array("genres")) {
                int id = genre.getAsJsonObject().get("id").getAsInt();
                for (JsonObject channel : typed("streaming")) {
                    if (find(array(channel, "genres"), g -> g.get("id").getAsInt() == id) != null) {
                        genres.add(genre);
                        break;
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("genres", genres);
            return answer;
        });
    }

    /** Browse by genre, sort and network; the actor pages; My List by type. */
    private void browseRoutes() {
        routes.put("GET browse/{type}", request -> {
            JsonArray categories = new JsonArray();
            if ("networks".equals(request.param("type"))) {
                for (JsonElement network : array("networks")) {
                    // deepCopy keeps the data array added below off the network records stored in
                    // data.json.
                    JsonObject category = network.getAsJsonObject().deepCopy();
                    category.add("data", toArray(networkMedia(category.get("id").getAsString())));
                    categories.add(category);
                }
            } else {
                // The screens show the categories as one list: a title of several genres goes in the first one.
                Set<String> placed = new HashSet<>();
                for (JsonElement genre : array("genres")) {
                    JsonObject category = genre.getAsJsonObject().deepCopy();
                    JsonArray items = new JsonArray();
                    for (JsonObject media : typed(request.param("type"))) {
                        // placed.add is false for a title already put under an earlier genre. For
                        // example, a title in genres 28 and 12, with 28 listed first in data.json,
                        // appears only under 28.
                        if (hasGenre(media, category.get("id").getAsInt()) && placed.add(media.get("id").getAsString())) {
                            items.add(media);
                        }
                    }
                    category.add("data", items);
                    // Genres with no title of the requested type are left out of the answer.
                    if (items.size() > 0) {
                        categories.add(category);
                    }
                }
            }
            return content("categories", categories);
        });
        routes.put("GET browse/{type}/{sort}", request -> {
            List<JsonObject> items = typed(request.param("type"));
            Comparator<JsonObject> order;
            switch (request.param("sort")) {
                case "latest":
                    order = Comparator.comparingInt((JsonObject m) -> m.get("id").getAsInt()).reversed();
                    break;
                case "rating":
                    order = Comparator.comparingDouble((JsonObject m) -> m.get("vote_average").getAsDouble()).reversed();
                    break;
                case "year":
                    // Joins the two dates because a movie carries release_date and a series
                    // first_air_date. As ISO strings they sort by date, newest first.
                    order = Comparator.comparing((JsonObject m) -> text(m, "release_date") + text(m, "first_air_date")).reversed();
                    break;
                case "views":
                    // Every title needs a numeric views value; an empty one makes parseInt throw.
                    order = Comparator.comparingInt((JsonObject m) -> Integer.parseInt(text(m, "views"))).reversed();
                    break;
                default:
                    // Any other sort value orders by title or name, ascending and case-sensitive.
                    order = Comparator.comparing((JsonObject m) -> text(m, "title") + text(m, "name"));
            }
            // typed() returns a new list, so this sort leaves the media array in data.json in its
            // own order.
            items.sort(order);
            return page(items, request.intParam("page", 1));
        });
        routes.put("GET networks/{id}/media", request -> page(networkMedia(request.param("id")), request.intParam("page", 1)));
        routes.put("GET casts/{id}", request -> {
            JsonObject cast = find(array("casts"), c -> c.get("id").getAsString().equals(request.param("id")));
            return cast == null ? notFound() : cast;
        });
        routes.put("GET casts/{id}/media", request -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject media : typed("all")) {
                // A title counts when any entry of its casterslist carries the requested cast id.
                if (find(array(media, "casterslist"), c -> c.get("id").getAsString().equals(request.param("id"))) != null) {
                    items.add(media);
                }
            }
            return page(items, request.intParam("page", 1));
        });
        signedIn("GET favorites/{type}", (request, user) -> {
            // The app names the series list "series"; the titles' type is "serie".
            String type = "series".equals(request.param("type")) ? "serie" : request.param("type");
            List<JsonObject> items = new ArrayList<>();
            // Each key has the form type/id; a key whose title is no longer found is skipped.
            for (String key : favorites(user.get("id").getAsInt())) {
                String[] parts = key.split("/");
                JsonObject media = media(parts[0], parts[1]);
                // The key's type must also match the requested type, ignoring case, so each list
                // holds only its own type.
                if (media != null && parts[0].equalsIgnoreCase(type)) {
                    items.add(media);
                }
            }
            return page(items, request.intParam("page", 1));
        });
    }

    /** The titles of a network, in the order data.json lists them under "network_media". */
    private List<JsonObject> networkMedia(String networkId) {
        List<JsonObject> items = new ArrayList<>();
        // An unknown network gives an empty list. Ids in its media array with no matching title
        // are skipped, and the rest keep their listed order.
        JsonObject entry = find(array("network_media"), n -> n.get("network_id").getAsString().equals(networkId));
        for (JsonElement id : entry == null ? new JsonArray() : entry.getAsJsonArray("media")) {
            JsonObject media = media("all", id.getAsString());
            if (media != null) {
                items.add(media);
            }
        }
        return items;
    }

    private static boolean hasGenre(JsonObject media, int genre) {
        // Matches on the numeric id of each genre object the title lists; a title with no genres
        // field matches nothing.
        return find(array(media, "genres"), g -> g.get("id").getAsInt() == genre) != null;
    }

    /**
     * What the in-app player reads besides the catalogue: the media, subtitle and ad files (under
     * /files/, generated), the subtitles of a title or an episode as a title carrying them, and the
     * subtitle search. The addresses in data.json name this server as "{server}/".
     */
    private void playerRoutes() {
        // HttpServer hands a request to the context with the longest matching path prefix, so
        // /files/ paths reach serveFile and never the route table.
        server.createContext("/files/", this::serveFile);
        // Replaces the catalogue route of the same key, which answered only the subtitle array.
        // This one answers the whole title, whose substitles field carries the subtitles.
        routes.put("GET media/{type}/{id}/subtitles", request -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            return media == null ? notFound() : media;
        });
        // Also replaces a catalogue route. The subtitles come from player.episode_subtitles in
        // data.json and are set on a copy, so the stored episode is left as it was.
        routes.put("GET episodes/{id}/subtitles", request -> {
            JsonObject episode = episode(request.param("id"));
            if (episode == null) {
                return notFound();
            }
            JsonObject answer = episode.deepCopy();
            answer.add("substitles", subtitlesOf(request.param("id")));
            return answer;
        });
        // Replaces the catalogue's search. It answers one searchResult per subtitle of the title
        // whose imdb_external_id equals imdb_id, or an empty array when none matches.
        routes.put("GET subtitles/search", request -> {
            JsonObject media = find(typed("all"), m -> text(m, "imdb_external_id").equals(request.param("imdb_id")));
            JsonArray found = new JsonArray();
            if (media != null) {
                for (JsonElement subtitle : subtitles(media)) {
                    found.add(searchResult(media, subtitle.getAsJsonObject()));
                }
            }
            return found;
        });
        // Wraps every handler put so far, earlier groups included, so their answers get {server}/
        // replaced. Routes put after this line stay unwrapped.
        routes.replaceAll((route, handler) -> request -> withServer(handler.handle(request)));
    }

    private JsonArray subtitlesOf(String episodeId) {
        // The first entry naming the episode wins, and no entry gives an empty array. data.json
        // needs a player object for this lookup.
        for (JsonElement entry : array(data.getAsJsonObject("player"), "episode_subtitles")) {
            if (text(entry.getAsJsonObject(), "episode_id").equals(episodeId)) {
                return array(entry.getAsJsonObject(), "substitles");
            }
        }
        return new JsonArray();
    }

    /** A title's subtitle as the subtitle search lists it: a zipped srt. */
    private static JsonObject searchResult(JsonObject media, JsonObject subtitle) {
        String name = text(subtitle, "lang") + " - " + text(media, "title");
        JsonObject result = new JsonObject();
        // The id joins the title id and the language, e.g. "12-en". zip_url points at a /files/
        // archive that serveFile builds and that unzips to subtitle.srt.
        result.addProperty("id", media.get("id").getAsString() + "-" + text(subtitle, "lang"));
        result.addProperty("name", name);
        result.addProperty("file_name", "subtitle.srt");
        result.addProperty("label", text(subtitle, "lang"));
        result.addProperty("lang", text(subtitle, "lang"));
        result.addProperty("type", "srt");
        result.addProperty("part_count", "1");
        result.addProperty("zip_url", "{server}/files/search-" + media.get("id").getAsString() + ".srt.zip");
        return result;
    }

    private Object withServer(Object answer) {
        // A Status is rebuilt with the same code around its replaced body.
        if (answer instanceof Status) {
            return new Status(((Status) answer).code, withServer(((Status) answer).body));
        }
        // JSON is round-tripped through its text so that every "{server}/" at any depth becomes
        // baseUrl(). Strings and byte arrays pass through unchanged.
        return answer instanceof JsonElement
                ? JsonParser.parseString(answer.toString().replace("{server}/", baseUrl())) : answer;
    }

    /**
     * A generated file: name.wav is a few seconds of silence, name.srt, .vtt and .ass a subtitle
     * of one cue, name.ext.zip that subtitle zipped as subtitle.ext, name.xml a VAST document,
     * name.apk the update's package. ?pace= makes a slow link: milliseconds before it is sent.
     */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        String query = exchange.getRequestURI().getQuery();
        // Only a query starting with pace= is read, and the sleep comes before the body is built,
        // so the whole response is delayed.
        if (query != null && query.startsWith("pace=")) {
            try {
                Thread.sleep(Long.parseLong(query.substring("pace=".length())));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] body;
        String type;
        if (name.endsWith(".zip")) {
            // For search-12.srt.zip, inner is search-12.srt, and the single entry subtitle.srt
            // holds subtitleFile(inner). The inner name needs an extension for lastIndexOf to
            // find.
            String inner = name.substring(0, name.length() - 4);
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("subtitle" + inner.substring(inner.lastIndexOf('.'))));
                out.write(subtitleFile(inner).getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            body = zip.toByteArray();
            type = "application/zip";
        } else if (name.endsWith(".wav")) {
            // 8000 samples a second for 10 seconds; see silence() for the byte layout.
            body = silence(8000, 10);
            type = "audio/wav";
        } else if (name.endsWith(".apk")) {
            // A small archive, as an apk is one, naming the latest version.
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(apk)) {
                out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                // The archive's only entry holds settings.latest_version from data.json as plain
                // text.
                out.write(text(data.getAsJsonObject("settings"), "latest_version").getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            body = apk.toByteArray();
            type = "application/vnd.android.package-archive";
        } else if (name.endsWith(".xml")) {
            body = vast().getBytes(StandardCharsets.UTF_8);
            type = "application/xml";
        } else if (name.endsWith(".srt") || name.endsWith(".vtt") || name.endsWith(".ass")) {
            body = subtitleFile(name).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            // Other names answer 404 with a JSON message and no Content-Type set.
            body = "{\"message\":\"no such file\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String subtitleFile(String name) {
        // The format is chosen by extension: vtt and ass get their own formats and anything else
        // gets SubRip. Each format holds the same single cue, from second 1 to 4.
        if (name.endsWith(".vtt")) {
            return "WEBVTT\n\n00:00:01.000 --> 00:00:04.000\nHello from the subtitle\n";
        }
        if (name.endsWith(".ass")) {
            return "[Script Info]\nScriptType: v4.00+\n\n[V4+ Styles]\n"
                    + "Format: Name, Fontname, Fontsize, PrimaryColour, Alignment\nStyle: Default,Arial,20,&H00FFFFFF,2\n\n"
                    + "[Events]\nFormat: Layer, Start, End, Style, Text\n"
                    + "Dialogue: 0,0:00:01.00,0:00:04.00,Default,Hello from the subtitle\n";
        }
        return "1\n00:00:01,000 --> 00:00:04,000\nHello from the subtitle\n";
    }

    /** A pre-roll of one linear ad: the ad clip and where a tap on it leads. */
    private String vast() {
        // Uses baseUrl() directly rather than a placeholder, because serveFile sends this body
        // without replacement.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\"><Ad id=\"preroll\"><InLine>"
                + "<AdSystem>stand-in</AdSystem><AdTitle>Pre-roll</AdTitle><Impression/><Creatives><Creative><Linear>"
                + "<Duration>00:00:10</Duration><VideoClicks><ClickThrough>" + baseUrl() + "files/advertiser.xml"
                + "</ClickThrough></VideoClicks><MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/wav\">"
                + baseUrl() + "files/ad.wav</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>\n";
    }

    /** A mono 16-bit PCM WAV file of silence. */
    private static byte[] silence(int sampleRate, int seconds) {
        // Two bytes per 16-bit mono sample: 8000 Hz for 10 s gives 160000 data bytes, after the
        // 44-byte header.
        int dataSize = sampleRate * seconds * 2;
        // allocate zero-fills the buffer, so every sample after the header is silence. WAV fields
        // are little-endian.
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field: the 36 remaining header bytes plus
        // the data.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        // The fmt chunk is 16 bytes long with format 1 (PCM), 1 channel, the sample rate, a byte
        // rate of rate × 2, block align 2 and 16 bits per sample.
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    private void accountRoutes() {
        routes.put("POST login", request -> {
            // A missing email compares with null, which is false, so it gets the same 401 as a
            // wrong password.
            JsonObject user = find(array("users"), u -> u.get("email").getAsString().equalsIgnoreCase(request.param("email")));
            if (user == null || !passwordMatches(user, request.param("password"))) {
                return new Status(401, object("message", "These credentials do not match our records."));
            }
            // Each login issues a new random token. Earlier tokens of the same user stay valid
            // until logout or account deletion.
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.get("id").getAsInt());
            JsonObject answer = account(user, token);
            answer.addProperty("message", "Logged in");
            return answer;
        });
        routes.put("POST password/reset", request -> {
            JsonObject user = find(array("users"), u -> u.get("email").getAsString().equalsIgnoreCase(request.param("email")));
            // Only a code the server handed out resets a password; the data holds none by default.
            if (user == null || !user.has("reset_code") || !user.get("reset_code").getAsString().equals(request.param("code"))
                    || request.param("password") == null || !request.param("password").equals(request.param("password_confirmation"))) {
                return new Status(422, status(0, "The reset code or the passwords do not match."));
            }
            // The new password is stored as sent, which passwordMatches compares as plain text.
            // Removing reset_code makes each code work once.
            user.addProperty("password", request.param("password"));
            user.remove("reset_code");
            return status(1, "Password changed");
        });
        routes.put("GET subscription", request -> {
            JsonObject plans = new JsonObject();
            plans.add("plans", array("plans"));
            return plans;
        });
        // list() fixes the order; an unknown non-numeric type gives an empty first page.
        routes.put("GET pages/{type}", request -> page(list(request.param("type")), request.intParam("page", 1)));
        routes.put("GET genres", request -> {
            JsonObject genres = new JsonObject();
            genres.add("genres", array("genres"));
            genres.add("networks", array("networks"));
            return genres;
        });
        routes.put("GET genres/{id}/{type}", request -> {
            // A non-numeric id makes intParam throw.
            int genre = request.intParam("id", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject media : typed(request.param("type"))) {
                // Reads the genres array without the missing-field fallback of array(), so every
                // title of the type needs one.
                for (JsonElement g : media.getAsJsonArray("genres")) {
                    if (g.getAsJsonObject().get("id").getAsInt() == genre) {
                        items.add(media);
                        break;
                    }
                }
            }
            return page(items, request.intParam("page", 1));
        });
    }

    private void catalogueRoutes() {
        // homeRoutes later puts its own feed under this key.
        routes.put("GET home", request -> home());
        routes.put("GET upcoming", request -> content("upcoming", array("upcoming")));
        routes.put("GET streaming", request -> content("livetv", toArray(typed("streaming"))));
        routes.put("GET search", request -> {
            // A missing q becomes "", and an empty query finds nothing.
            String query = request.param("q") == null ? "" : request.param("q").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject media : typed("all")) {
                // A case-insensitive substring match over title and name. The newline between them
                // keeps a query from matching across the end of one and the start of the other,
                // unless the query itself holds a newline.
                if (!query.isEmpty() && (text(media, "title") + "\n" + text(media, "name")).toLowerCase().contains(query)) {
                    found.add(media);
                }
            }
            return content("search", toArray(found));
        });
        routes.put("GET media/{type}/{id}", request -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            return media == null ? notFound() : rated(media);
        });
        routes.put("POST media/request", request -> {
            // Looks the id up among titles of every type and answers the title; nothing is stored.
            JsonObject media = media("all", request.param("id"));
            return media == null ? notFound() : media;
        });
        routes.put("GET media/{type}/{id}/related", request -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            if (media == null) {
                return notFound();
            }
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject other : typed(request.param("type"))) {
                // The identity test works because typed() hands out the same objects held in data,
                // so only the title itself is excluded.
                if (other != media && shareGenre(media, other)) {
                    related.add(other);
                }
            }
            return content("relateds", toArray(related));
        });
        routes.put("GET media/{type}/{id}/episodes", request -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            if (media == null) {
                return notFound();
            }
            JsonArray episodes = new JsonArray();
            // Flattens all seasons in their order; the title needs a seasons array.
            for (JsonElement season : media.getAsJsonArray("seasons")) {
                episodes.addAll(season.getAsJsonObject().getAsJsonArray("episodes"));
            }
            return content("episodes", episodes);
        });
        routes.put("GET media/{type}/{id}/status", request -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            // Without a token the answer is simply an empty data array, not 401.
            Integer user = userId(request);
            JsonArray mine = new JsonArray();
            if (media != null && user != null && favorites(user).contains(key(media))) {
                mine.add(media);
            }
            return content("data", mine);
        });
        // playerRoutes later puts its own handler under this key.
        routes.put("GET media/{type}/{id}/subtitles", request -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            return media == null ? notFound() : subtitles(media);
        });
        routes.put("GET media/{type}/{id}/comments", request ->
                content("comments", comments(request.param("type"), request.param("id"))));
        routes.put("GET seasons/{id}/episodes", request -> {
            for (JsonObject media : typed("all")) {
                for (JsonElement season : array(media, "seasons")) {
                    if (season.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                        return content("episodes", season.getAsJsonObject().getAsJsonArray("episodes"));
                    }
                }
            }
            return notFound();
        });
        routes.put("GET episodes/{id}", request -> {
            JsonObject episode = episode(request.param("id"));
            JsonArray episodes = new JsonArray();
            episodes.add(episode);
            return episode == null ? notFound() : content("episodes", episodes);
        });
        routes.put("GET episodes/{id}/subtitles", request -> {
            JsonObject episode = episode(request.param("id"));
            return episode == null ? notFound() : subtitles(episode);
        });
        routes.put("GET episodes/{id}/comments", request -> content("comments", comments("episode", request.param("id"))));
        routes.put("GET resume/{id}", request -> {
            // Uses the same media/profile key that POST resume stores under, with profile_id
            // defaulting to 0.
            JsonObject resume = resumes.get(request.param("id") + "/" + request.intParam("profile_id", 0));
            return resume == null ? notFound() : resume;
        });
        routes.put("POST resume", request -> {
            JsonObject resume = new JsonObject();
            // Text fields are copied as sent, possibly null. The numeric fields below default to 0
            // when missing and throw when not numeric.
            for (String field : new String[] {"media_id", "device_id"}) {
                resume.addProperty(field, request.param(field));
            }
            for (String field : new String[] {"user_id", "profile_id", "resume_window", "resume_position", "movie_duration"}) {
                resume.addProperty(field, request.intParam(field, 0));
            }
            resumes.put(request.param("media_id") + "/" + request.intParam("profile_id", 0), resume);
            return resume;
        });
        routes.put("POST report", request -> {
            JsonObject report = new JsonObject();
            report.addProperty("title", request.param("title"));
            report.addProperty("message", request.param("message"));
            synchronized (reports) {
                reports.add(report);
            }
            return report;
        });
        // playerRoutes later replaces this search under the same key.
        routes.put("GET subtitles/search", request -> {
            JsonObject media = find(typed("all"), m -> text(m, "imdb_external_id").equals(request.param("imdb_id")));
            return media == null ? new JsonArray() : subtitles(media);
        });
        routes.put("GET tv/{id}/credits", request ->
                credits(find(typed("all"), m -> text(m, "tmdb_id").equals(request.param("id")))));
        // Compares imdb_external_id with "tt" removed, so tt0111161 matches id 0111161.
        routes.put("GET find/{id}/credits", request -> credits(find(typed("all"),
                m -> text(m, "imdb_external_id").replace("tt", "").equals(request.param("id")))));
    }

    /** The routes that act for the user whose bearer token the request carries. */
    private void userRoutes() {
        signedIn("POST logout", (request, user) -> {
            // Removes only this request's token; the answer is the account without a token.
            tokens.remove(request.token);
            return account(user, null);
        });
        signedIn("GET user", (request, user) -> account(user, request.token));
        signedIn("POST user/phone", (request, user) -> account(user, request.token));
        signedIn("GET account", (request, user) -> account(user, request.token));
        signedIn("GET user/settings", (request, user) -> account(user, request.token));
        signedIn("POST user/settings", (request, user) -> account(user, request.token));
        signedIn("GET user/profiles", (request, user) -> account(user, request.token));
        signedIn("GET user/devices", (request, user) -> account(user, request.token));
        signedIn("POST user/verify", (request, user) -> {
            user.addProperty("verified", 1);
            return account(user, request.token);
        });
        signedIn("POST user/update", (request, user) -> {
            // name is set even when missing, in which case it becomes JSON null. The password
            // changes only when sent and is stored as given.
            user.addProperty("name", request.param("name"));
            if (request.param("password") != null) {
                user.addProperty("password", request.param("password"));
            }
            return account(user, request.token);
        });
        signedIn("POST user/delete", (request, user) -> {
            // JsonArray.remove finds the user by content equality and removes it from data. All of
            // the user's tokens go too, while favorites, comments and ratings stay.
            array("users").remove(user);
            tokens.values().removeIf(id -> id == user.get("id").getAsInt());
            return status(1, "Account deleted");
        });
        signedIn("GET user/profile", (request, user) -> {
            JsonArray profiles = array(user, "profiles");
            // Only the first profile is answered; a user with none gets 404.
            return profiles.size() == 0 ? notFound() : profiles.get(0);
        });
        signedIn("DELETE user/profiles/{id}", (request, user) -> {
            JsonObject profile = find(array(user, "profiles"), p -> p.get("id").getAsString().equals(request.param("id")));
            if (profile == null) {
                return notFound();
            }
            user.getAsJsonArray("profiles").remove(profile);
            return profile;
        });
        signedIn("POST user/devices", (request, user) -> {
            // array() gives a detached empty array when the field is missing, so the field is
            // created first for the add below to reach the user.
            if (!user.has("devices")) {
                user.add("devices", new JsonArray());
            }
            JsonObject device = find(array(user, "devices"), d -> text(d, "serial_number").equals(request.param("device_id")));
            if (device == null) {
                device = new JsonObject();
                // A new device's id is the list size plus one, e.g. 3 for a user holding two
                // devices.
                device.addProperty("id", user.getAsJsonArray("devices").size() + 1);
                device.addProperty("serial_number", request.param("device_id"));
                device.addProperty("name", request.param("type"));
                user.getAsJsonArray("devices").add(device);
            }
            // The push token the device registers with (settings screen, device check on).
            device.addProperty("token", request.param("token"));
            return account(user, request.token);
        });
        signedIn("POST user/devices/update", (request, user) -> {
            // Looks the device up by serial number from device_id; an unknown one answers 404 and
            // nothing is created.
            JsonObject device = find(array(user, "devices"), d -> text(d, "serial_number").equals(request.param("device_id")));
            if (device == null) {
                return notFound();
            }
            device.addProperty("model", request.param("model"));
            device.addProperty("name", request.param("name"));
            return account(user, request.token);
        });
        // No coupon is on offer, so a redeem is always refused.
        signedIn("POST subscription/coupon", (request, user) -> new Status(422, status(0, "This coupon is not valid.")));
        signedIn("POST subscription/cancel", (request, user) -> cancel(user, request));
        signedIn("POST subscription/cancel/stripe", (request, user) -> cancel(user, request));
        signedIn("GET favorites", (request, user) -> {
            JsonArray list = new JsonArray();
            // All types together and unpaged, in the iteration order of a ConcurrentHashMap key
            // set, which does not follow insertion.
            for (String key : favorites(user.get("id").getAsInt())) {
                String[] parts = key.split("/");
                JsonObject media = media(parts[0], parts[1]);
                if (media != null) {
                    list.add(media);
                }
            }
            return list;
        });
        signedIn("DELETE favorites/{id}", (request, user) -> {
            // Removes every key ending in /id, so the same id under different types goes at once.
            // It always answers status 1.
            favorites(user.get("id").getAsInt()).removeIf(key -> key.endsWith("/" + request.param("id")));
            return status(1, "Removed");
        });
        signedIn("POST favorites/{type}/{id}", (request, user) -> {
            // The stored key uses the title's own type, so an add through "featured" lands in that
            // type's list.
            JsonObject media = media(favoriteType(request), request.param("id"));
            if (media == null) {
                return notFound();
            }
            favorites(user.get("id").getAsInt()).add(key(media));
            return status(1, "Added");
        });
        signedIn("DELETE favorites/{type}/{id}", (request, user) -> {
            JsonObject media = media(favoriteType(request), request.param("id"));
            // Status 0 covers both an unknown title and one not in the list; the HTTP code stays
            // 200 either way.
            boolean removed = media != null && favorites(user.get("id").getAsInt()).remove(key(media));
            return status(removed ? 1 : 0, removed ? "Removed" : "Not in the list");
        });
        signedIn("GET favorites/{type}/{id}", (request, user) -> {
            JsonObject media = media(favoriteType(request), request.param("id"));
            boolean found = media != null && favorites(user.get("id").getAsInt()).contains(key(media));
            return status(found ? 1 : 0, found ? "In the list" : "Not in the list");
        });
        signedIn("POST comments", (request, user) -> {
            // A comment goes to the title of any type whose id it names.
            JsonObject media = media("all", request.param("media_id"));
            if (media == null) {
                return notFound();
            }
            JsonObject comment = new JsonObject();
            synchronized (comments) {
                comment.addProperty("id", ++lastCommentId);
                comment.addProperty("user_id", user.get("id").getAsInt());
                comment.addProperty("user_name", text(user, "name"));
                comment.addProperty("comments_message", request.param("comments_message"));
                // The type comes from the title, lowercased, so GET media/{type}/{id}/comments
                // with the lowercase type finds the comment.
                comment.addProperty("type", text(media, "type").toLowerCase());
                comment.addProperty("media_id", request.param("media_id"));
                comments.add(comment);
            }
            return comment;
        });
        signedIn("DELETE comments/{id}", (request, user) -> {
            synchronized (comments) {
                // Only a comment with this id and this user's id is removed. Another user's
                // comment gets the same 404 as a missing one.
                boolean removed = comments.removeIf(c -> c.get("id").getAsString().equals(request.param("id"))
                        && c.get("user_id").getAsInt() == user.get("id").getAsInt());
                return removed ? status(1, "Deleted") : new Status(404, status(0, "No such comment of yours"));
            }
        });
        signedIn("POST media/{type}/{id}/rating", (request, user) -> {
            JsonObject media = media(request.param("type"), request.param("id"));
            // A missing rating answers 404 like an unknown title; a non-numeric one makes
            // parseDouble throw.
            if (media == null || request.param("rating") == null) {
                return notFound();
            }
            // The list is created once per key. The answer shows the average that includes the new
            // rating.
            ratings.computeIfAbsent(key(media), k -> new ArrayList<>()).add(Double.parseDouble(request.param("rating")));
            JsonArray rated = new JsonArray();
            rated.add(rated(media));
            return content("data", rated);
        });
    }

    /**
     * The pages a movie's links lead to: the stream itself, a host page that names it in a source
     * tag or in a packed player script, an embed page, and the ad page shown before playing.
     */
    private void moviePageRoutes() {
        // A master playlist naming one variant relative to itself. As a plain string it is sent by
        // serve() with a JSON content type and without {server}/ replacement.
        routes.put("GET streams/{id}/master.m3u8", request ->
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nmedia-" + request.param("id") + ".m3u8\n");
        // The src is root-relative and resolves against the host page's own address.
        routes.put("GET hosts/source/{id}", request -> "<html><body><video><source src=\"/streams/"
                + request.param("id") + "/master.m3u8\" type=\"application/x-mpegURL\"></video></body></html>");
        // The setup names the stream with an absolute URL, and packed() then encodes the script
        // the way a host page would.
        routes.put("GET hosts/packed/{id}", request -> "<html><body><script type=\"text/javascript\">"
                + packed("jwplayer(\"player\").setup({file:\"" + baseUrl() + "streams/" + request.param("id")
                + "/master.m3u8\",autostart:true});") + "</script></body></html>");
        routes.put("GET embed/{id}", request -> "<html><body><h1>Player " + request.param("id") + "</h1></body></html>");
        routes.put("GET webview", request -> "<html><body><h1>Advertisement</h1></body></html>");
    }

    /**
     * A script in the p,a,c,k,e,d form that host pages use: every word of the source becomes its
     * index in base 36, and the words go along in a list.
     */
    static String packed(String source) {
        // Each distinct word gets the index of its first appearance, written in base 36. For
        // example, "a b a" becomes the body "0 1 0" with the words a|b.
        List<String> words = new ArrayList<>();
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\b\\w+\\b").matcher(source);
        StringBuilder body = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            int index = words.indexOf(matcher.group());
            if (index < 0) {
                index = words.size();
                words.add(matcher.group());
            }
            body.append(source, last, matcher.start()).append(Integer.toString(index, 36));
            last = matcher.end();
        }
        // The text after the last word is kept as it is.
        body.append(source.substring(last));
        // The emitted function counts c down from the word count and replaces each whole-word
        // base-36 index with its word. Backslashes and single quotes are escaped so the body
        // survives as a quoted JavaScript string, and since words are \w runs, | never occurs in
        // them and split restores the list.
        return "eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);return p}('"
                + body.toString().replace("\\", "\\\\").replace("'", "\\'") + "'," + 36 + "," + words.size() + ",'"
                + String.join("|", words) + "'.split('|')))";
    }

    /**
     * Like Handler, but it is also given the user's live record from data, so changes made to it
     * persist for later requests.
     */
    interface UserHandler {
        Object handle(Request request, JsonObject user);
    }

    /** A route that needs the bearer token issued at login. */
    private void signedIn(String route, UserHandler handler) {
        // The user is looked up on every request, so a missing token, an unknown one and one whose
        // account is gone all answer 401.
        routes.put(route, request -> {
            Integer id = userId(request);
            JsonObject user = id == null ? null : find(array("users"), u -> u.get("id").getAsInt() == id);
            return user == null ? new Status(401, object("message", "Unauthenticated.")) : handler.handle(request, user);
        });
    }

    private Integer userId(Request request) {
        return request.token == null ? null : tokens.get(request.token);
    }

    private Set<String> favorites(int user) {
        // Creates the user's set on first use. The set is concurrent because requests of one user
        // can run at the same time.
        return favorites.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
    }

    private static String favoriteType(Request request) {
        // The watchlist of the featured rows holds titles of any type.
        return "featured".equals(request.param("type")) ? "all" : request.param("type");
    }

    /** The user's record as the app reads it: without the password, with the token if any. */
    private static JsonObject account(JsonObject user, String token) {
        // deepCopy keeps the removals and the token off the stored record.
        JsonObject account = user.deepCopy();
        account.remove("password");
        account.remove("reset_code");
        if (token != null) {
            account.addProperty("access_token", token);
            account.addProperty("token_type", "Bearer");
        }
        return account;
    }

    private static Object cancel(JsonObject user, Request request) {
        // Shared by both cancel routes. Setting premuim to 0 and dropping the plan name and end
        // date makes subscription/status answer "none".
        user.addProperty("premuim", 0);
        user.remove("pack_name");
        user.remove("expired_in");
        return account(user, request.token);
    }

    private JsonObject home() {
        // Featured cards are built new from titles with featured 1. The other rows hold whole
        // title records from list(), plus the genre and network arrays as stored.
        JsonObject home = new JsonObject();
        JsonArray featured = new JsonArray();
        for (JsonObject media : typed("all")) {
            if (media.has("featured") && media.get("featured").getAsInt() == 1) {
                JsonObject item = new JsonObject();
                item.addProperty("id", media.get("id").getAsString());
                item.addProperty("featured_id", media.get("id").getAsString());
                item.addProperty("title", text(media, "title"));
                item.addProperty("poster_path", text(media, "poster_path"));
                item.addProperty("type", text(media, "type"));
                featured.add(item);
            }
        }
        home.add("featured", featured);
        home.add("latest_movies", toArray(list("latestmovies")));
        home.add("latest", toArray(list("latestseries")));
        home.add("anime", toArray(list("animes")));
        home.add("livetv", toArray(list("streaming")));
        home.add("recommended", toArray(list("recommended")));
        home.add("popular", toArray(list("popular")));
        home.add("categories", array("genres"));
        home.add("networks", array("networks"));
        return home;
    }

    /** The titles of one paged list, in the order the list shows them. */
    private List<JsonObject> list(String type) {
        // Each case picks its titles and order. typed() gives a fresh list, so the final sort
        // leaves data untouched.
        List<JsonObject> items;
        Comparator<JsonObject> order;
        switch (type) {
            case "latestmovies":
            case "movies":
                items = typed("movie");
                order = Comparator.comparing((JsonObject m) -> text(m, "release_date")).reversed();
                break;
            case "latestseries":
            case "series":
                items = typed("serie");
                order = Comparator.comparing((JsonObject m) -> text(m, "first_air_date")).reversed();
                break;
            case "animes":
                items = typed("anime");
                order = Comparator.comparing((JsonObject m) -> text(m, "first_air_date")).reversed();
                break;
            case "streaming":
                items = typed("streaming");
                order = Comparator.comparing((JsonObject m) -> text(m, "name"));
                break;
            case "recommended":
                items = typed("all");
                // Highest vote_average first, over titles of every type.
                order = Comparator.comparingDouble((JsonObject m) -> m.get("vote_average").getAsDouble()).reversed();
                break;
            case "popular":
                items = typed("all");
                // Most views first; every title needs a numeric views value.
                order = Comparator.comparingInt((JsonObject m) -> Integer.parseInt(text(m, "views"))).reversed();
                break;
            default:
                // A number names a genre: the player's genres panel pages through its titles.
                if (!type.matches("\\d+")) {
                    return new ArrayList<>();
                }
                items = new ArrayList<>();
                for (JsonObject media : typed("all")) {
                    // For example, type "28" lists every title carrying genre id 28, ordered by
                    // title or name.
                    if (hasGenre(media, Integer.parseInt(type))) {
                        items.add(media);
                    }
                }
                order = Comparator.comparing((JsonObject m) -> text(m, "title") + text(m, "name"));
        }
        items.sort(order);
        return items;
    }

    private JsonObject page(List<JsonObject> items, int page) {
        // For 7 items and page 3: last_page is 3, indexes 6 to 7 give one item, prev_page_url is
        // ?page=2 and there is no next link. A page past the end gives an empty data array.
        int total = items.size();
        // Ceiling division with a floor of 1, so an empty list still reports one page.
        int lastPage = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        int from = Math.min(total, (page - 1) * PER_PAGE);
        int to = Math.min(total, from + PER_PAGE);
        JsonObject answer = new JsonObject();
        answer.addProperty("current_page", page);
        answer.add("data", toArray(items.subList(from, to)));
        // Reported one-based, so an empty list reads from 1 to 0.
        answer.addProperty("from", from + 1);
        answer.addProperty("to", to);
        answer.addProperty("per_page", PER_PAGE);
        answer.addProperty("last_page", lastPage);
        answer.addProperty("total", total);
        // Next and previous links are relative query strings, present only when such a page
        // exists.
        if (page < lastPage) {
            answer.addProperty("next_page_url", "?page=" + (page + 1));
        }
        if (page > 1) {
            answer.addProperty("prev_page_url", "?page=" + (page - 1));
        }
        return answer;
    }

    /** The titles of a type as the paths name it: movie, serie, anime, streaming or all. */
    private List<JsonObject> typed(String type) {
        // The objects are the ones held in data. "all" and "any" take every title, and any other
        // type matches the type field ignoring case.
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array("media")) {
            JsonObject media = element.getAsJsonObject();
            if ("all".equals(type) || "any".equals(type) || text(media, "type").equalsIgnoreCase(type)) {
                items.add(media);
            }
        }
        return items;
    }

    private JsonObject media(String type, String id) {
        // Null when no title of the type has the id. Ids compare as strings, so "12" matches 12
        // but "012" does not.
        return find(typed(type), m -> m.get("id").getAsString().equals(id));
    }

    private JsonObject episode(String id) {
        // Titles are searched in data order, and the first episode with the id wins; no match
        // gives null.
        for (JsonObject media : typed("all")) {
            for (JsonElement season : array(media, "seasons")) {
                JsonObject episode = find(array(season.getAsJsonObject(), "episodes"), e -> e.get("id").getAsString().equals(id));
                if (episode != null) {
                    return episode;
                }
            }
        }
        return null;
    }

    /** A title with its rating averaged over the one in the data and those users gave. */
    private JsonObject rated(JsonObject media) {
        // For vote_average 7 and user ratings 9 and 5, the answer is (7 + 9 + 5) / 3 = 7.0.
        // Without ratings the stored title is returned; with them a copy, so data keeps its value.
        List<Double> given = ratings.get(key(media));
        if (given == null) {
            return media;
        }
        JsonObject copy = media.deepCopy();
        double sum = media.get("vote_average").getAsDouble();
        for (double rating : given) {
            sum += rating;
        }
        copy.addProperty("vote_average", sum / (given.size() + 1));
        return copy;
    }

    private JsonArray comments(String type, String id) {
        JsonArray list = new JsonArray();
        // Takes the same lock as the routes that add and delete comments.
        synchronized (comments) {
            for (JsonObject comment : comments) {
                if (comment.get("type").getAsString().equals(type) && comment.get("media_id").getAsString().equals(id)) {
                    list.add(comment);
                }
            }
        }
        return list;
    }

    private static JsonArray subtitles(JsonObject item) {
        // A missing field gives a new empty array.
        return array(item, "substitles");
    }

    private static Object credits(JsonObject media) {
        // The title needs a numeric tmdb_id; crew is always empty.
        if (media == null) {
            return notFound();
        }
        JsonObject credits = new JsonObject();
        credits.addProperty("id", Integer.parseInt(text(media, "tmdb_id")));
        credits.add("cast", array(media, "casterslist"));
        credits.add("crew", new JsonArray());
        return credits;
    }

    private static boolean shareGenre(JsonObject one, JsonObject other) {
        // Compares genre id elements with JsonElement equality and returns true on the first
        // shared id.
        for (JsonElement a : array(one, "genres")) {
            for (JsonElement b : array(other, "genres")) {
                if (a.getAsJsonObject().get("id").equals(b.getAsJsonObject().get("id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String key(JsonObject media) {
        // A title of type "Movie" with id 12 gives "movie/12"; favorites and ratings both key on
        // this.
        return text(media, "type").toLowerCase() + "/" + media.get("id").getAsString();
    }

    private JsonArray array(String name) {
        // The live top-level array: adds and removes through it change what every later request
        // sees. A name missing from data gives null.
        return data.getAsJsonArray(name);
    }

    private static JsonArray array(JsonObject object, String name) {
        // A present field gives the live array; a missing one gives a fresh empty array that is
        // not attached to the object.
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject find(Iterable<?> items, Predicate<JsonObject> test) {
        for (Object item : items) {
            // Accepts arrays of JsonElements or lists of JsonObjects, but each item must be a JSON
            // object. The first match is answered, and no match gives null.
            JsonObject object = item instanceof JsonElement ? ((JsonElement) item).getAsJsonObject() : (JsonObject) item;
            if (test.test(object)) {
                return object;
            }
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String text(JsonObject object, String name) {
        // A missing field or a JSON null gives "". Numbers come back as their text, e.g. 12 as
        // "12".
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static JsonObject content(String section, JsonArray items) {
        JsonObject content = new JsonObject();
        content.add(section, items);
        return content;
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Status notFound() {
        return new Status(404, object("message", "not found"));
    }

    static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Leading and trailing slashes are stripped, so "/media/movie/5/" becomes "media/movie/5".
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Seven is the length of "Bearer "; any other scheme leaves the token null.
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        Request request = new Request(exchange.getRequestMethod(), path, token);
        // The raw query is used so each piece is decoded exactly once in parse().
        parse(exchange.getRequestURI().getRawQuery(), request);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Form fields are parsed after the query, so a field sent both ways keeps the form value.
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // The boundary is everything after boundary= in the header.
            multipart(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), request);
        }
        Handler handler = route(request);
        Object answer = handler == null ? new Status(404, object("message", "no such endpoint")) : handler.handle(request);
        int code = 200;
        // A Status gives its code and is then unwrapped, so its body is sent like any other
        // answer.
        if (answer instanceof Status) {
            code = ((Status) answer).code;
            answer = ((Status) answer).body;
        }
        // Links in the data name this server as {base}/, whatever port it runs on.
        byte[] body = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof JsonElement ? answer.toString() : String.valueOf(answer))
                        .replace("{base}/", baseUrl()).getBytes(StandardCharsets.UTF_8);
        // The only byte[] answer is an avatar image, hence image/jpeg. Everything else, HTML and
        // playlists included, is labelled JSON.
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        // The length is known in advance, so the response carries a fixed Content-Length.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The first route whose method and path match; {name} segments land in the parameters. */
    private Handler route(Request request) {
        // "GET media/{type}/{id}" splits into GET, media, {type}, {id}. The path media/movie/5 has
        // three segments, the pattern's count minus its method, and captures type=movie and id=5.
        String[] segments = request.path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("[ /]");
            if (!pattern[0].equals(request.method) || pattern.length - 1 != segments.length) {
                continue;
            }
            Map<String, String> captured = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String part = pattern[i + 1];
                if (part.startsWith("{")) {
                    // Captures are held aside until the whole pattern matches, so a failed pattern
                    // leaves no stray parameters behind.
                    captured.put(part.substring(1, part.length() - 1), segments[i]);
                } else {
                    match = part.equals(segments[i]);
                }
            }
            if (match) {
                // Captured values overwrite query or form parameters of the same name.
                request.params.putAll(captured);
                return route.getValue();
            }
        }
        return null;
    }

    private static void parse(String query, Request request) {
        if (query == null || query.isEmpty()) {
            return;
        }
        // A pair without = becomes a key with an empty value, and a repeated key keeps its last
        // value.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // URLDecoder also turns + into a space, as form encoding expects.
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.params.put(key, value);
        }
    }

    // Account screens: sign-up, the access-code gate, reset codes, profiles, devices and avatars.
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    private void accountScreenRoutes() {
        routes.put("POST register", request -> {
            String email = request.param("email");
            // Empty or missing email or password answers 422 before anything is locked.
            if (email == null || email.isEmpty() || request.param("password") == null || request.param("password").isEmpty()) {
                return new Status(422, object("message", "The name, email and password are required."));
            }
            // Locking data makes the duplicate check and the insert one step relative to other
            // registrations and to profile creation, which locks it too.
            synchronized (data) {
                if (find(array("users"), u -> u.get("email").getAsString().equalsIgnoreCase(email)) != null) {
                    return new Status(422, object("message", "The email has already been taken."));
                }
                JsonObject user = new JsonObject();
                // One above the highest user id, e.g. 8 after users 3 and 7.
                user.addProperty("id", nextId(array("users")));
                user.addProperty("name", request.param("name"));
                user.addProperty("email", email);
                user.addProperty("password", request.param("password"));
                user.addProperty("avatar", "");
                user.addProperty("role", "user");
                user.addProperty("verified", 0);
                user.addProperty("premuim", 0);
                user.addProperty("active", 1);
                user.addProperty("account_type", "free");
                user.add("profiles", new JsonArray());
                user.add("devices", new JsonArray());
                array("users").add(user);
                // Registration signs the user in at once with a fresh token, as login does.
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.get("id").getAsInt());
                JsonObject answer = account(user, token);
                answer.addProperty("message", "Registered");
                return answer;
            }
        });
        routes.put("POST access/verify", request ->
                contains(array("access_codes"), request.param("code")) ? object("status", "match") : object("status", "mismatch"));
        // The reset code would go out by email; resetCode(email) hands it to tests instead.
        routes.put("POST password/email", request -> {
            JsonObject user = find(array("users"), u -> u.get("email").getAsString().equalsIgnoreCase(request.param("email")));
            if (user == null) {
                return new Status(422, status(0, "We can't find a user with that email address."));
            }
            // A random six-digit code from 100000 to 999999 that replaces any earlier one. Only
            // resetCode() reveals it.
            user.addProperty("reset_code", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
            return status(1, "We have emailed your password reset code.");
        });
        routes.put("GET avatars/{name}", request -> {
            // Sent by serve() as image/jpeg; an unknown name answers 404.
            byte[] image = avatars.get(request.param("name"));
            return image == null ? notFound() : image;
        });
        signedIn("POST user/avatar", (request, user) -> {
            // Stored under "u" plus the user id, so a new upload replaces the old image at the
            // same URL.
            String image = avatar(request, "u" + user.get("id").getAsString());
            if (image == null) {
                return new Status(422, object("message", "The avatar is required."));
            }
            user.addProperty("avatar", image);
            return account(user, request.token);
        });
        signedIn("POST user/profiles", (request, user) -> {
            // The name is required; the image is optional.
            if (request.param("name") == null || request.param("name").isEmpty()) {
                return new Status(422, object("message", "The name is required."));
            }
            if (!user.has("profiles")) {
                user.add("profiles", new JsonArray());
            }
            JsonObject profile = new JsonObject();
            synchronized (data) {
                // Profile ids are unique across all users: one above the highest profile id of any
                // user, or 1 when there is none.
                int id = 1;
                for (JsonElement other : array("users")) {
                    id = Math.max(id, nextId(array(other.getAsJsonObject(), "profiles")));
                }
                profile.addProperty("id", id);
            }
            profile.addProperty("user_id", user.get("id").getAsInt());
            profile.addProperty("name", request.param("name"));
            // Without a file part the profile's image is stored as "".
            String image = avatar(request, "p" + profile.get("id").getAsString());
            profile.addProperty("image", image == null ? "" : image);
            user.getAsJsonArray("profiles").add(profile);
            return account(user, request.token);
        });
        signedIn("POST user/profiles/{id}/avatar", (request, user) -> {
            JsonObject profile = find(array(user, "profiles"), p -> p.get("id").getAsString().equals(request.param("id")));
            // An unknown profile and a request without a file both answer 404.
            String image = profile == null ? null : avatar(request, "p" + request.param("id"));
            if (image == null) {
                return notFound();
            }
            profile.addProperty("image", image);
            return account(user, request.token);
        });
        signedIn("DELETE user/devices/{id}", (request, user) -> {
            // Finds the device by its numeric id, where the device routes above use the serial
            // number.
            JsonObject device = find(array(user, "devices"), d -> d.get("id").getAsString().equals(request.param("id")));
            if (device == null) {
                return notFound();
            }
            user.getAsJsonArray("devices").remove(device);
            return account(user, request.token);
        });
    }

    /** The code that a reset request for this email handed out, or null. */
    public String resetCode(String email) {
        // For tests, in place of the email: null for an unknown email or one with no pending code.
        JsonObject user = find(array("users"), u -> u.get("email").getAsString().equalsIgnoreCase(email));
        return user == null || !user.has("reset_code") ? null : user.get("reset_code").getAsString();
    }

    /** Keeps the request's first file part under the name and answers its URL; null without one. */
    private String avatar(Request request, String name) {
        // Takes the first file part whatever its part name. The URL is absolute, built from
        // baseUrl().
        byte[] image = request.files.isEmpty() ? null : request.files.values().iterator().next();
        if (image == null) {
            return null;
        }
        avatars.put(name, image);
        return baseUrl() + "avatars/" + name;
    }

    /** A password kept as sent, or as the BCrypt hash that the edit-account screen sends. */
    private static boolean passwordMatches(JsonObject user, String password) {
        String kept = user.get("password").getAsString();
        if (password == null) {
            return false;
        }
        // BCrypt hashes begin with $2 (as in $2a$ or $2y$), and such a stored value is checked
        // through the BCrypt library. Any other value is compared as plain text, case-sensitively.
        return kept.startsWith("$2") ? at.favre.lib.crypto.bcrypt.BCrypt.verifyer().verify(password.toCharArray(), kept).verified
                : kept.equals(password);
    }

    private static int nextId(JsonArray items) {
        // One above the highest id, or 1 for an empty array.
        int id = 0;
        for (JsonElement item : items) {
            id = Math.max(id, item.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    private static boolean contains(JsonArray values, String value) {
        // Each element is read as a string, so the values must be JSON primitives.
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The text parts of a multipart body land in the parameters, the file parts in files. */
    private static void multipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string
        // splitting unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // The piece before the first boundary and the closing "--" piece have no blank line after
        // their headers, so both are skipped.
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            // Drops the CRLF that comes before the next boundary.
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            boolean named = name.find();
            // A part without a form name (MultipartBody.Part.create) is taken as a file too.
            if (!named || headers.contains("filename=")) {
                request.files.put(named ? name.group(1) : "", content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                // Text values are decoded again as UTF-8 from their raw bytes.
                request.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The home tab: every row of its feed, a row's "see more", collections and suggestions. */
    private void homeRoutes() {
        // Puts the full feed over the catalogue's GET home and the seriesRoutes wrapper under the
        // same key. homeFeed() already adds both latest-episode rows.
        routes.put("GET home", request -> homeFeed());
        // Answers every title in the named section on one page; inSection() decides what a name
        // matches.
        routes.put("GET home/section", request -> {
            String name = request.param("name");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject media : typed("all")) {
                if (inSection(media, name)) {
                    items.add(media);
                }
            }
            return page(items, 1, items.size());
        });
        routes.put("GET languages/{id}/media", request -> {
            JsonObject language = find(homeArray("languages"), l -> l.get("id").getAsString().equals(request.param("id")));
            // The language's media ids, in listed order with unknown ids skipped, all on one page.
            return language == null ? notFound() : page(titles(language.getAsJsonArray("media")), 1, Integer.MAX_VALUE);
        });
        routes.put("GET collections/{id}", request -> {
            JsonObject collection = find(homeArray("collections"), c -> c.get("id").getAsString().equals(request.param("id")));
            return collection == null ? notFound() : page(titles(collection.getAsJsonArray("media")), 1, Integer.MAX_VALUE);
        });
        routes.put("POST suggest", request -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("title", request.param("title"));
            suggestion.addProperty("message", request.param("message"));
            synchronized (suggestions) {
                suggestions.add(suggestion);
            }
            return suggestion;
        });
    }

    private JsonObject homeFeed() {
        // Starts from home() and adds the rows stored under data.json's home object, each a list
        // of title ids.
        JsonObject home = home();
        JsonObject rows = data.getAsJsonObject("home");
        // Each of these rows must exist under home in data.json for titles() to get an array.
        for (String row : new String[] {"pinned", "top10", "trending", "choosed", "recents", "thisweek", "popularSeries"}) {
            home.add(row, toArray(titles(rows.getAsJsonArray(row))));
        }
        home.add("collections", homeArray("collections"));
        home.add("languages", homeArray("languages"));
        home.add("upcoming", array("upcoming"));
        JsonArray casters = new JsonArray();
        for (JsonObject media : typed("all")) {
            for (JsonElement cast : array(media, "casterslist")) {
                // JsonArray.contains compares by content, so a cast member listed in several
                // titles appears once.
                if (!casters.contains(cast)) {
                    casters.add(cast);
                }
            }
        }
        home.add("popular_casters", casters);
        home.add("latest_episodes", latestEpisodes("serie"));
        home.add("latest_episodes_animes", latestEpisodes("anime"));
        // Maps each genre, network and language name to its titles; section() leaves out names
        // with none.
        JsonObject byGenre = new JsonObject();
        for (JsonElement genre : array("genres")) {
            section(byGenre, genre.getAsJsonObject().get("name").getAsString());
        }
        JsonObject byNetwork = new JsonObject();
        for (JsonElement network : array("networks")) {
            section(byNetwork, network.getAsJsonObject().get("name").getAsString());
        }
        JsonObject byLanguage = new JsonObject();
        for (JsonElement language : homeArray("languages")) {
            section(byLanguage, language.getAsJsonObject().get("name").getAsString());
        }
        home.add("rvcontent", byGenre);
        home.add("rvcontentnetwork", byNetwork);
        home.add("rvcontentlangs", byLanguage);
        return home;
    }

    private JsonArray homeArray(String name) {
        return data.getAsJsonObject("home").getAsJsonArray(name);
    }

    private List<JsonObject> titles(JsonArray ids) {
        // Keeps the ids' order and skips ids that name no title.
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject media = media("all", id.getAsString());
            if (media != null) {
                items.add(media);
            }
        }
        return items;
    }

    /** Adds the named row when some title is in it: by genre, network or language. */
    private void section(JsonObject rows, String name) {
        // Only a row with at least one title is added, keyed by its display name.
        JsonArray items = new JsonArray();
        for (JsonObject media : typed("all")) {
            if (inSection(media, name)) {
                items.add(media);
            }
        }
        if (items.size() > 0) {
            rows.add(name, items);
        }
    }

    private boolean inSection(JsonObject media, String name) {
        // The title's own genres are checked by name first. Otherwise the name is looked up as a
        // network, whose home.network_titles row lists titles by id, and only failing that as a
        // language, so a name that is both network and language uses the network row.
        for (JsonElement genre : array(media, "genres")) {
            if (text(genre.getAsJsonObject(), "name").equals(name)) {
                return true;
            }
        }
        JsonObject network = find(array("networks"), n -> text(n, "name").equals(name));
        JsonObject row = network != null ? find(homeArray("network_titles"), r -> r.get("id").equals(network.get("id")))
                : find(homeArray("languages"), r -> text(r, "name").equals(name));
        // contains compares JSON elements, so the row's ids need the same JSON type as the title
        // id, number against number.
        return row != null && row.getAsJsonArray("media").contains(media.get("id"));
    }

    private JsonObject page(List<JsonObject> items, int page, int perPage) {
        // A single page holding every item: perPage is only reported and does not cut the list.
        JsonObject answer = new JsonObject();
        answer.addProperty("current_page", page);
        answer.add("data", toArray(items));
        answer.addProperty("last_page", 1);
        answer.addProperty("per_page", perPage);
        answer.addProperty("total", items.size());
        return answer;
    }

    // Downloads: files to download, served in byte ranges (the download manager's pieces and resume).
    private void downloadRoutes() {
        // The longer /downloads/ prefix wins over the root context, so these requests skip the
        // route table.
        server.createContext("/downloads/", this::serveDownload);
    }

    /** Size of a generated download, bytes; ?size= changes it, ?pace= slows it. */
    static final int DOWNLOAD_SIZE = 300_000;

    /** The generated content of a download: byte i is (i * 31 + 7) mod 256. */
    public static byte[] downloadContent(int size) {
        // The byte cast keeps the low 8 bits, so i = 9 gives 286, stored as 30. Tests can rebuild
        // the same bytes to check a download.
        byte[] content = new byte[size];
        for (int i = 0; i < size; i++) {
            content[i] = (byte) (i * 31 + 7);
        }
        return content;
    }

    private void serveDownload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/downloads/".length());
        Request request = new Request(exchange.getRequestMethod(), name, null);
        parse(exchange.getRequestURI().getRawQuery(), request);
        byte[] content = downloadContent(request.param("size") == null ? DOWNLOAD_SIZE : Integer.parseInt(request.param("size")));
        int start = 0;
        int end = content.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only bytes=start- and bytes=start-end are honoured; a suffix range such as bytes=-500,
        // or anything else, gets the whole file with 200.
        java.util.regex.Matcher bytes = range == null ? null : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        int code = 200;
        if (bytes != null && bytes.matches()) {
            start = Integer.parseInt(bytes.group(1));
            if (!bytes.group(2).isEmpty()) {
                // An end past the file is clamped to the last byte: bytes=100-999999 on 300000
                // bytes sends 100 to 299999.
                end = Math.min(end, Integer.parseInt(bytes.group(2)));
            }
            code = 206;
            // For example, "bytes 100-199/300000" for a 100-byte piece.
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + content.length);
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        int length = end - start + 1;
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
        // For HEAD, -1 tells HttpServer that no body follows, while the Content-Length header set
        // above still reports the size.
        exchange.sendResponseHeaders(code, head ? -1 : length);
        // ?pace= makes a slow link: milliseconds per 64 KiB sent
        int pace = request.param("pace") == null ? 0 : Integer.parseInt(request.param("pace"));
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                // Writes in 64 KiB chunks, so 300000 bytes go out as four full chunks and one of
                // 37856.
                for (int at = start; at <= end; at += 65536) {
                    out.write(content, at, Math.min(65536, end + 1 - at));
                    if (pace > 0) {
                        // Flushing before the pause lets the client receive each chunk first. With
                        // pace=100, five chunks spread a full download over about half a second.
                        out.flush();
                        Thread.sleep(pace);
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the stream is still closed, which ends the response
                // early.
                Thread.currentThread().interrupt();
            }
        }
    }
}
