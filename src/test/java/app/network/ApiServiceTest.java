/*
 * Checks sign-in, token-protected user calls and the content lists against a server started once
 * for the class. The api helper wraps calls in an AuthInterceptor over a session on the app's
 * preferences, so saving a login answer on the session is what authorises getUser. The status
 * helper turns a failing Observable into its HTTP code, letting one assertion cover each refused
 * call.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import apiserver.ApiServer;

import app.model.page.MediaPage;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.google.gson.GsonBuilder;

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

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /**
     * Passed as the key argument of the content calls; the same value is used by the other network
     * tests.
     */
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

    /** The service as NetworkModule.getApiWithInterceptor builds it: the session's token on each call. */
    private static ApiService api(AuthSession session) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build();
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
    }

    private static AuthSession session() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        AuthSession session = new AuthSession(0);
        session.preferences = preferences;
        session.editor = preferences.edit();
        return session;
    }

    /**
     * Blocks for the first item; an HttpException gives back its status code, while any answer
     * fails the test. The return of 0 is only reached if fail does not throw.
     */
    private static int status(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (HttpException e) {
            return e.code();
        }
        fail("the server answered");
        return 0;
    }

    /**
     * Keeps the ids in list order, so assertions on the result also check ordering.
     */
    private static List<String> ids(List<Media> items) {
        List<String> ids = new ArrayList<>();
        for (Media media : items) {
            ids.add(media.getId());
        }
        return ids;
    }

    @Test
    public void loginChecksThePasswordAndUserCallsNeedItsToken() {
        AuthSession session = session();
        ApiService api = api(session);

        // A wrong password and a call with no saved token are both refused with 401.
        assertEquals(401, status(api.login("premium@example.com", "wrong")));
        assertEquals(401, status(api.getUser()));

        // Saving the login answer gives the interceptor a token, which getUser now needs.
        session.save(api.login("premium@example.com", "premium-pass").blockingFirst());
        UserAuthInfo user = api.getUser().blockingFirst();
        assertEquals("premium@example.com", user.getEmail());
        assertEquals(1, user.getPremium());

        // After logout the server refuses the token the session still holds, so the 401 comes from
        // the server before the local session is cleared.
        api.logout().blockingFirst();
        assertEquals(401, status(api.getUser()));
        session.clear();
        assertNull(session.getUser());
    }

    @Test
    public void searchGenresAndPagesReturnTheirTitles() throws Exception {
        ApiService api = api(session());

        // The search for "heist" matches only title 101.
        assertEquals(List.of("101"), ids(api.searchMedia("heist", KEY).blockingFirst().getSearchResults()));

        // Genre 28, page 1, lists movies 101, 104 and 106 in that order.
        MediaPage action = api.getMoviesByGenre(28, KEY, 1).blockingFirst();
        assertEquals(List.of("101", "104", "106"), ids(action.getData()));

        // Six movies, three a page, newest first: the three oldest are on page 2.
        MediaPage second = api.getPage("latestmovies", KEY, 2).execute().body();
        // The total counts all six movies, not just the three on this page.
        assertEquals(Integer.valueOf(6), second.getTotal());
        assertEquals(List.of("103", "102", "101"), ids(second.getData()));
    }
}
