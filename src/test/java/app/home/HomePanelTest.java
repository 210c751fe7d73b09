/*
 * Exercises three parts of the home tab against the shared test server: the toolbar's
 * notifications bell, the profile panel's edit path and the languages row. Each test first puts
 * its data in place, either in the local notifications DAO or as a registered, signed-in account.
 * It then clicks the UI and uses HomeTabTest.waitFor, which idles the main looper until background
 * work updates the views. Each test checks both what is shown and what is stored, such as the DAO
 * entry or the server's user record.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.notifications.PendingNotification;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import start.AppLauncher;
import start.TestServer;

/**
 * The home tab's toolbar and panels as the main screen opens them: the notifications bell, the
 * profile panel's rename and the languages row's pop-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePanelTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    // The bell lists the notifications already shown, a pick shows its entry, clear-all empties them.
    @Test
    public void theBellListsTheShownNotificationsAndClearAllDeletesThem() throws Exception {
        AdController2 home = AppLauncher.home();
        // The enqueue runs on the io scheduler and blockingAwait waits for it, keeping the
        // database write off the main looper that the test drives.
        Completable.fromAction(() -> home.mediaRepository.dao.enqueue(new PendingNotification(201, "Chemistry Class")))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // The badge text is the number of shown notifications, so the single enqueued entry turns
        // it to 1.
        HomeTabTest.waitFor(() -> "1".equals(home.binding.toolbarBinding.badge.getText().toString()));
        assertEquals("1", home.binding.toolbarBinding.badge.getText().toString());

        home.binding.toolbarBinding.notificationsButton.performClick();
        // Waits for the list's text as well as for a dialog, because the list is filled after the
        // dialog opens.
        HomeTabTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Chemistry Class"));
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.texts(list.getWindow().getDecorView()).contains("Chemistry Class"));

        ((RecyclerView) list.findViewById(R.id.rv_movies_genres)).getChildAt(0).performClick();
        // Comparing with list tells the new entry dialog apart from the list itself.
        HomeTabTest.waitFor(() -> ShadowDialog.getLatestDialog() != list
                && AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Chemistry Class"));
        Dialog picked = ShadowDialog.getLatestDialog();
        assertNotSame(list, picked);
        assertTrue(picked.isShowing());
        assertTrue(AppLauncher.texts(picked.getWindow().getDecorView()).contains("Chemistry Class"));

        list.findViewById(R.id.btn_clearAll).performClick();
        // The toast and the badge going GONE both follow the background delete, so the wait needs
        // both to hold.
        HomeTabTest.waitFor(() -> home.getString(R.string.all_notifications_has_been_deleted).equals(ShadowToast.getTextOfLatestToast())
                && home.binding.toolbarBinding.badge.getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.all_notifications_has_been_deleted), ShadowToast.getTextOfLatestToast());
        // getById is read on the io scheduler; false shows the entry with id 201 is no longer
        // stored.
        assertFalse(Single.fromCallable(() -> home.mediaRepository.dao.getById(201)).subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(View.GONE, home.binding.toolbarBinding.badge.getVisibility());
    }

    // The panel's avatar opens the account's profile, whose save renames it on the server.
    @Test
    public void theProfilePanelRenamesTheAccountOnTheServer() throws Exception {
        String email = Accounts.register(server);
        Accounts.signIn(server, email, "secret-1");
        AdController2 home = AppLauncher.home();
        home.profileBinding.avatarLayout.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), open.getComponent().getClassName());

        // The intent from the avatar click is built into a real activity, so the profile screen
        // gets the same extras the app passed.
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, open).setup().get();
        // The email field filling in shows the profile has loaded before the name is edited.
        Accounts.waitFor(() -> email.equals(profile.binding.emailLayout.getEditText().getText().toString()));
        profile.binding.nameLayout.getEditText().setText("Renamed Viewer");
        profile.binding.saveButton.performClick();
        // The activity finishing marks the end of the save round trip.
        Accounts.waitFor(profile::isFinishing);
        assertEquals("Renamed Viewer", Accounts.user(server, email).get("name").getAsString());
        // The session's own user changes as well, so the save updated local state and not only the
        // server.
        assertEquals("Renamed Viewer", home.authSession.getUser().getName());
    }

    // A chip of the languages row opens a dialog of the titles in that language.
    @Test
    public void aLanguageChipOpensItsTitlesInADialog() throws Exception {
        AdController2 home = AppLauncher.home();
        // Clicks the chip at position 1; the test expects its dialog to be the Japanese one with a
        // single title.
        home.binding.languagesRecyclerView.getChildAt(1).performClick();
        // The titles load after the dialog shows, so the wait also needs the grid adapter's count.
        HomeTabTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && home.languagesAdapter.gridAdapter.getItemCount() == 1);
        Dialog titles = ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.texts(titles.getWindow().getDecorView()).contains("Japanese"));
        assertEquals(1, home.languagesAdapter.gridAdapter.getItemCount());
        assertEquals("Titan Wall", ((Media) home.languagesAdapter.gridAdapter.getItemAt(0)).getTitle());
    }
}
