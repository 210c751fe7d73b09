/*
 * Each test goes through open, which turns profiles on in the server's settings, signs in and
 * starts UserProfiles. open then waits until the loading indicator is gone, so the adapter already
 * holds the account's profiles. row forces a layout of the recycler view before reading a view
 * holder. Avatar changes are made by answering the picker intent the screen started with a file
 * URI. The results are checked against the user record on the server, read through Accounts.user.
 */
package com.calmenix.makkitvseries.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.google.gson.JsonArray;

import databinding.ItemProfilesBinding;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.TestServer;

/**
 * The profiles screen: the account's profiles from the server, picking one to watch as, and managing
 * them (add one with a name and an avatar, change a profile's avatar, delete one).
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfilesTest {

    /**
     * Kept from startServer so each test can change its settings and read its users.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static UserProfiles open(String email, String password) throws Exception {
        // Settings go in before sign-in and before the activity starts, so the screen reads
        // profiles_enabled as 1.
        Accounts.settings(server, settings -> settings.addProperty("profiles_enabled", 1));
        Accounts.signIn(server, email, password);
        UserProfiles activity = Robolectric.buildActivity(UserProfiles.class).setup().get();
        // Only after loading has finished do the adapter counts reflect the server's answer.
        Accounts.waitFor(() -> activity.binding.loadingIndicator.getVisibility() == View.GONE);
        return activity;
    }

    private static ItemProfilesBinding row(UserProfiles activity, int position) {
        // Measuring at exactly 1000 by 2000 px and laying out gives the list a size. Without it,
        // findViewHolderForAdapterPosition returns null for every position.
        activity.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        // The layout is rerun on every call, so a holder can be fetched again after clicks change
        // the rows.
        return ((ProfilesAdapter.ProfileViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void pickingAProfileWatchesAsIt() throws Exception {
        UserProfiles activity = open("premium@example.com", "premium-pass");
        assertEquals(2, activity.profilesAdapter.getItemCount());
        assertEquals("Kids", row(activity, 1).nameText.getText().toString());
        row(activity, 1).selectButton.performClick();
        // Picking the second row stores its id 22 and its name, and sets main_account to false;
        // the getter's default is true, so a missing key would fail this check.
        assertEquals(22, Accounts.preferences().getInt("profile_id", 0));
        assertEquals("Kids", Accounts.preferences().getString("profile_name", null));
        assertFalse(Accounts.preferences().getBoolean("main_account", true));
        // Picking a profile then starts the app's base screen.
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void managingAddsAProfileWithAnAvatarAndDeletesOne() throws Exception {
        // A freshly registered account starts with no profiles, which the next assertion relies
        // on.
        String email = Accounts.register(server);
        UserProfiles activity = open(email, "secret-1");
        assertEquals(0, activity.profilesAdapter.getItemCount());

        activity.binding.nameLayout.getEditText().setText("Kids");
        // Adding with a name opens an image picker for a result; the test answers it below and
        // then waits for the new row.
        activity.binding.addButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kids.png");
        // The image content is not checked; only the stored image path containing avatars/ is
        // asserted.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Accounts.waitFor(() -> activity.profilesAdapter.getItemCount() == 1);
        JsonArray profiles = Accounts.user(server, email).getAsJsonArray("profiles");
        assertTrue(profiles.get(0).getAsJsonObject().get("image").getAsString().contains("avatars/"));

        // Manage mode shows the delete button on each row.
        activity.binding.manageButton.performClick();
        assertEquals(View.VISIBLE, row(activity, 0).deleteButton.getVisibility());
        row(activity, 0).deleteButton.performClick();
        Accounts.waitFor(() -> activity.profilesAdapter.getItemCount() == 0);
        assertEquals(0, Accounts.user(server, email).getAsJsonArray("profiles").size());
    }

    @Test
    public void managingEditGivesAProfileANewAvatar() throws Exception {
        UserProfiles activity = open("premium@example.com", "premium-pass");
        activity.binding.manageButton.performClick();
        assertEquals(View.VISIBLE, row(activity, 0).editButton.getVisibility());
        row(activity, 0).editButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "viewer.png");
        Files.write(image.toPath(), new byte[] {4, 5, 6});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Polls the server record until the first profile's image ends with avatars/p21.
        Accounts.waitFor(() -> Accounts.user(server, "premium@example.com").getAsJsonArray("profiles").get(0)
                .getAsJsonObject().get("image").getAsString().endsWith("avatars/p21"));
    }
}
