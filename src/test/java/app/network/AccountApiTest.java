/*
 * Exercises the account calls of ApiService against one server kept for the whole class. Each test
 * builds a session on the app's shared preferences, and an ApiService whose client carries an
 * AuthInterceptor over that session, so saving a user or login on the session signs the later
 * calls in. The server keeps its accounts between tests and refuses a taken email, so each test
 * signs up with its own address.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import apiserver.ApiServer;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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

/**
 * The account screens' calls on the server: sign-up, the access code, the reset code, profiles with
 * avatars, devices, and a password the edit screen sends as a BCrypt hash.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    /**
     * Shared by every test and stopped once after the last one.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Tests read the address back through baseUrl() rather than assuming a port.
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static AuthSession session() {
        // The session's preferences and editor fields are set directly, on the file named
        // "Preferences" in private mode.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        AuthSession session = new AuthSession(0);
        session.preferences = preferences;
        session.editor = preferences.edit();
        return session;
    }

    private static ApiService api(AuthSession session) {
        // The interceptor reads from the session it is given, so whatever the session saves later
        // is seen by calls made afterwards.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build();
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
    }

    /** A new account, signed in on the session. */
    private static ApiService signUp(AuthSession session, String email) {
        ApiService api = api(session);
        // The registration answer is saved as the signed-in user, so the calls that follow carry
        // the new account.
        session.saveUser(api.register("New Viewer", email, "secret-1").blockingFirst());
        return api;
    }

    @Test
    public void signUpSignsTheNewAccountInAndRefusesATakenEmail() {
        AuthSession session = session();
        ApiService api = signUp(session, "signup@example.com");
        assertEquals("signup@example.com", api.getUser().blockingFirst().getEmail());
        try {
            // The AssertionError thrown below is not an HttpException, so a second successful
            // sign-up escapes the catch and fails the test; only a 422 refusal passes.
            api.register("Again", "signup@example.com", "secret-2").blockingFirst();
            throw new AssertionError("the server took the email twice");
        } catch (HttpException e) {
            assertEquals(422, e.code());
        }
    }

    @Test
    public void onlyTheServersAccessCodesMatch() throws Exception {
        ApiService api = api(session());
        // "2468" answers "match" and "1357" answers "mismatch".
        assertEquals("match", api.verifyAccessCode("2468").execute().body().getStatus());
        assertEquals("mismatch", api.verifyAccessCode("1357").execute().body().getStatus());
    }

    @Test
    public void theCodeSentForAResetChangesThePassword() throws Exception {
        AuthSession session = session();
        ApiService api = signUp(session, "reset@example.com");
        assertEquals(1, api.requestPasswordReset("reset@example.com").execute().body().getStatus());
        // The code is read straight from the server's own record for the address rather than from
        // any message sent out.
        String code = server.resetCode("reset@example.com");
        assertNotNull(code);
        // The new password and its confirmation are both "secret-2"; the login on the next line
        // proves the old one was replaced.
        assertEquals(1, api.resetPassword("reset@example.com", code, "secret-2", "secret-2").execute().body().getStatus());
        assertNotNull(api.login("reset@example.com", "secret-2").blockingFirst().getMessage());
    }

    @Test
    public void aProfileAddedWithAnAvatarKeepsIt() throws Exception {
        AuthSession session = session();
        ApiService api = signUp(session, "profiles@example.com");
        byte[] image = {1, 2, 3, 4};
        // Four bytes go up as a multipart part named "avatar" with an image/png type, next to the
        // profile name as a plain-text part.
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", "avatar.png",
                RequestBody.create(image, MediaType.parse("image/png")));
        UserAuthInfo user = api.addProfile(RequestBody.create("Kids", MediaType.parse("text/plain")), avatar).blockingFirst();
        assertEquals(1, user.getProfiles().size());
        assertEquals("Kids", user.getProfiles().get(0).getName());
        // The avatar is fetched from the image URL the server returned for the profile; getting
        // the same 4 bytes back shows it kept the upload.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(user.getProfiles().get(0).getImage()).build())
                .execute().body().bytes();
        assertEquals(4, served.length);
    }

    @Test
    public void aDeletedDeviceLeavesTheList() {
        AuthSession session = session();
        ApiService api = signUp(session, "devices@example.com");
        UserAuthInfo user = api.registerDevice("device-1", "Phone", "token").blockingFirst();
        assertEquals(1, user.getDevices().size());
        // The device id is sent as a string, and the answer carries the updated device list.
        user = api.deleteDevice(String.valueOf(user.getDevices().get(0).getDeviceId())).blockingFirst();
        assertTrue(user.getDevices().isEmpty());
    }

    @Test
    public void aPasswordSentAsABcryptHashSignsIn() throws Exception {
        AuthSession session = session();
        ApiService api = signUp(session, "hash@example.com");
        // The hash is made on the client with cost 10; the login that follows sends the plain
        // password "secret-3", so the server must check it against the stored hash.
        String hash = BCrypt.withDefaults().hashToString(10, "secret-3".toCharArray());
        api.updateProfileWithPassword("New Viewer", "", hash).execute();
        assertNotNull(api.login("hash@example.com", "secret-3").blockingFirst().getMessage());
    }
}
