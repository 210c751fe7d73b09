/*
 * Stores a single JSON string under the session key and reads it back as UserAuthInfo. The save
 * methods write through editor and the reads go through preferences, so both fields must be set
 * from outside before use, since neither constructor sets them. Several methods are only second
 * names for getUser or getSession. The chosen profile is read apart from the session, from its own
 * keys in the same preferences.
 */
package prefs;

import android.content.SharedPreferences;

import auth.LoginResult;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import profile.Profile;

/**
 * The signed-in user and its bearer token, kept as JSON in the "Preferences" file that every
 * instance shares. The login answer starts the session; later reads of the user replace it.
 */
public class AuthSession {

    private static final String KEY = "session";
    private static final Gson GSON = new Gson();

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AuthSession() {
    }

    public AuthSession(int kind) {
    }

    public void save(LoginResult result) {
        // commit() writes synchronously, so a read right after sees the new JSON. The whole
        // LoginResult is serialized here but read back as UserAuthInfo, so only fields whose JSON
        // names match carry over.
        editor.putString(KEY, GSON.toJson(result)).commit();
    }

    public void saveUser(UserAuthInfo user) {
        editor.putString(KEY, GSON.toJson(user)).commit();
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public UserAuthInfo getUser() {
        // Unset preferences and a missing key both read as signed out, giving null rather than
        // failing.
        String json = preferences == null ? null : preferences.getString(KEY, null);
        return json == null ? null : GSON.fromJson(json, UserAuthInfo.class);
    }

    /** The name the play observers read the session by: its getUser() is null while nobody is signed in. */
    public AuthSession getUserAuth() {
        return this;
    }

    // The names the featured card's play observers read the signed-in user by before a premium play.
    public UserAuthInfo checkSession() {
        return getUser();
    }

    public UserAuthInfo notifyPlayback() {
        return getUser();
    }

    /**
     * Never null, for callers that read the token on every request or the user's id: signed out,
     * all its fields are null.
     */
    public UserAuthInfo getSession() {
        UserAuthInfo user = getUser();
        // The empty UserAuthInfo is new on each call and never saved, so changes made to it are
        // lost.
        return user == null ? new UserAuthInfo() : user;
    }

    // The name the comment menu (app.listeners.MenuClickListener) reads the signed-in user by.
    public UserAuthInfo getAuthUser() {
        return getSession();
    }

    /**
     * The profile chosen on the profiles screen, which writes its id and name under their own keys;
     * its id is null while none is chosen.
     */
    public Profile getProfile() {
        // Without profile_id the object stays empty, and Gson gives a Profile with a null id,
        // userId 0 and null strings. With it, for example profile_id 3 and user_id 7 become
        // {"id":3,"user_id":7,...}, which maps onto Profile's serialized names. A missing user_id
        // falls back to 0.
        JsonObject profile = new JsonObject();
        if (preferences != null && preferences.contains("profile_id")) {
            profile.addProperty("id", preferences.getInt("profile_id", 0));
            profile.addProperty("user_id", preferences.getInt("user_id", 0));
            profile.addProperty("name", preferences.getString("profile_name", null));
            profile.addProperty("image", preferences.getString("profile_avatar", null));
        }
        return GSON.fromJson(profile, Profile.class);
    }

    public void clear() {
        // Removes only the session key; the profile keys and the settings in the same preferences
        // stay.
        editor.remove(KEY).commit();
    }
}
