/*
 * Checks the plans and the subscription state calls against the shared test server. signIn builds
 * a session on the app's preferences, an ApiService whose interceptor reads that session, and logs
 * in, so every later call carries that user's token. One test changes a user's end date in the
 * server's in-memory data and puts it back afterwards, because the same server answers every test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.data.model.plans.Plan;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AuthSession;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import start.TestServer;

/**
 * The subscription calls the plans, payment and account screens make: the plans on offer, and the
 * state of the user's subscription that signs out an ended one.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionApiTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * The login answer is saved only after the ApiService exists, since the login itself goes
     * through that service.
     */
    private static ApiService signIn(String email, String password) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        AuthSession session = new AuthSession(0);
        session.preferences = preferences;
        session.editor = preferences.edit();
        ApiService api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
        session.save(api.login(email, password).blockingFirst());
        return api;
    }

    @Test
    public void thePlansComeWithTheirPriceAndDescription() {
        ApiService api = signIn("free@example.com", "free-pass");
        // Plan 1 offers two plans; the first is "Monthly" at "4.99" USD.
        List<Plan> plans = api.getSubscription(1).blockingFirst().getPlans();
        assertEquals(2, plans.size());
        assertEquals("Monthly", plans.get(0).getName());
        assertEquals("4.99", plans.get(0).getPrice());
        assertEquals("USD", plans.get(0).getCurrency());
        assertEquals("Every title, no ads, for a month", plans.get(0).getDescription());
    }

    // A subscription whose end has passed is "expired" and has days below zero.
    @Test
    public void aSubscriptionPastItsEndIsExpired() {
        ApiService api = signIn("expired@example.com", "expired-pass");
        assertEquals("expired", api.getSubscriptionStatus().blockingFirst().getStatus());
        assertTrue(api.getAccountInfo().blockingFirst().getRemainingDays() < 0);
    }

    @Test
    public void aRunningSubscriptionIsActiveWithItsDaysLeft() {
        ApiService api = signIn("premium@example.com", "premium-pass");
        assertEquals("active", api.getSubscriptionStatus().blockingFirst().getStatus());
        // The days left are counted from the current date to 2030-12-31, the premium account's
        // end, so the expected number changes with the day the test runs.
        long left = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2030-12-31"));
        assertEquals(left, (long) api.getAccountInfo().blockingFirst().getRemainingDays());
    }

    // Ending today leaves no days, though the subscription is not past its end yet.
    @Test
    public void aSubscriptionEndingTodayHasNoDaysLeft() {
        // Edits the user's record inside the server's data directly, setting its end to today;
        // finally restores the old date so later tests see the expired account again.
        JsonObject user = user("expired@example.com");
        String end = user.get("expired_in").getAsString();
        user.addProperty("expired_in", LocalDate.now().toString());
        try {
            ApiService api = signIn("expired@example.com", "expired-pass");
            assertEquals("active", api.getSubscriptionStatus().blockingFirst().getStatus());
            assertEquals(0, (int) api.getAccountInfo().blockingFirst().getRemainingDays());
        } finally {
            user.addProperty("expired_in", end);
        }
    }

    @Test
    public void aFreeAccountHasNoSubscription() {
        ApiService api = signIn("free@example.com", "free-pass");
        assertEquals("none", api.getSubscriptionStatus().blockingFirst().getStatus());
        // A free account gets a null day count rather than zero.
        assertNull(api.getAccountInfo().blockingFirst().getRemainingDays());
    }

    /**
     * Scans the server's users array for an exact email match and returns that live JSON object,
     * so edits to it change what the server answers; it returns null when no user has the email.
     */
    private static JsonObject user(String email) {
        for (int i = 0; i < server.data.getAsJsonArray("users").size(); i++) {
            JsonObject user = server.data.getAsJsonArray("users").get(i).getAsJsonObject();
            if (user.get("email").getAsString().equals(email)) {
                return user;
            }
        }
        return null;
    }
}
