/*
 * Checks the lists behind browse, network and actor pages, and My List by type, on a server
 * started once for the class. Calls go through an AuthInterceptor over a session on the app's
 * preferences, and only the My List test signs in. Page size is three throughout: six movies fill
 * pages 1 and 2, and a network with four titles puts its fourth on page 2.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import apiserver.ApiServer;

import app.browse.MediaDataHolder;

import com.calmenix.makkitvseries.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AuthSession;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The server's lists behind browse, the actor pages and My List by type. */
@RunWith(RobolectricTestRunner.class)
public class BrowseApiTest {

    private static final String KEY = "a1b2c3d4e5f6";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Unlike the other network tests, this builder uses a default Gson converter rather than a
     * lenient one.
     */
    private static ApiService api(AuthSession session) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private static AuthSession session() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        // Built with the no-argument constructor; the other network tests pass 0.
        AuthSession session = new AuthSession();
        session.preferences = preferences;
        session.editor = preferences.edit();
        return session;
    }

    private static List<String> ids(List<Media> items) {
        List<String> ids = new ArrayList<>();
        for (Media media : items) {
            ids.add(media.getId());
        }
        return ids;
    }

    @Test
    public void eachSortOrdersTheTypesTitlesItsOwnWay() {
        ApiService api = api(session());
        // "latest" puts the newest first: 106, 105, 104 on page 1 and 103, 102, 101 on page 2.
        // "views" starts 104, 106, 101; "year" matches "latest" on page 1; and series under "all"
        // come as 201, 203, 202.
        assertEquals(List.of("106", "105", "104"), ids(api.getSortedMedia("movie", "latest", KEY, 1).blockingFirst().getData()));
        assertEquals(List.of("103", "102", "101"), ids(api.getSortedMedia("movie", "latest", KEY, 2).blockingFirst().getData()));
        assertEquals(List.of("104", "106", "101"), ids(api.getSortedMedia("movie", "views", KEY, 1).blockingFirst().getData()));
        assertEquals(List.of("106", "105", "104"), ids(api.getSortedMedia("movie", "year", KEY, 1).blockingFirst().getData()));
        assertEquals(List.of("201", "203", "202"), ids(api.getSortedMedia("serie", "all", KEY, 1).blockingFirst().getData()));
    }

    @Test
    public void networksListTheirTitlesAndCastsTheirFilmography() {
        ApiService api = api(session());
        // The first category is the network "Northwind TV", whose four titles mix series 201 and
        // 202, movie 101 and 1101.
        MediaDataHolder networks = api.getBrowseCategories("networks", KEY).blockingFirst();
        assertEquals("Northwind TV", networks.allCategories.get(0).getName());
        assertEquals(List.of("201", "202", "101", "1101"), ids(networks.allCategories.get(0).data));
        // Network "1" holds those four titles, so with three to a page page 2 has only 1101.
        assertEquals(List.of("1101"), ids(api.getNetworkMedia("1", KEY, 2).blockingFirst().getData()));

        // Cast member 6193 is listed under acting, and their filmography page holds only movie
        // 101.
        assertEquals("Acting", api.getCastDetails("6193", KEY).blockingFirst().getKnownForDepartment());
        assertEquals(List.of("101"), ids(api.getCastMedia("6193", KEY, 1).blockingFirst().getData()));
    }

    @Test
    public void myListByTypeIsTheSignedInUsersOwn() {
        AuthSession session = session();
        ApiService api = api(session);
        // The fail inside the try throws an AssertionError, which the catch does not take, so only
        // a 401 lets the test go on.
        try {
            api.getFavoritesByType("series", 1).blockingFirst();
            fail("answered without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        session.save(api.login("premium@example.com", "premium-pass").blockingFirst());
        // A series and a movie are added through their own calls; each type filter below must
        // return just the one of its kind.
        api.addSeriesToFavorites("201").blockingFirst();
        api.addFavorite("101").blockingFirst();

        assertEquals(List.of("201"), ids(api.getFavoritesByType("series", 1).blockingFirst().getData()));
        assertEquals(List.of("101"), ids(api.getFavoritesByType("movie", 1).blockingFirst().getData()));
    }
}
