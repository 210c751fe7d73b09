/*
 * Drives MediaUtils.openMediaList against a local ApiServer and checks the dialog it opens: its
 * title, its grid wired to the adapter it was given, the titles gathered from every page of the
 * list, and its close button. The server starts once for the class; the test builds a Retrofit
 * ApiService, an in-memory database and a SettingsRepository by hand and passes them in through a
 * CommentRepository. TitlesAdapter is a minimal ListAdapter showing each title in a TextView, so
 * the test can read back exactly which items were submitted.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import apiserver.ApiServer;

import app.network.ApiService;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.AuthSession;
import repositories.CommentRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class MediaListDialogTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; the test reaches it only through baseUrl.
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * DiffUtil treats two items as the same when their ids match and as unchanged when equals says
     * so, and uses this to update rows when a new list is submitted.
     */
    private static final class TitlesAdapter extends ListAdapter<Media, RecyclerView.ViewHolder> {
        TitlesAdapter() {
            super(new DiffUtil.ItemCallback<Media>() {
                @Override
                public boolean areItemsTheSame(@NonNull Media first, @NonNull Media second) {
                    // The first item's id must be non-null, or this throws.
                    return first.getId().equals(second.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull Media first, @NonNull Media second) {
                    return first.equals(second);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A bare TextView is the whole row; the empty anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position).getTitle());
        }
    }

    // "See all" of a home row: its list comes page after page into one grid.
    @Test
    public void seeAllShowsEveryPageOfTheList() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("Preferences", 0);
        SettingsRepository settings = new SettingsRepository();
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        AuthSession session = new AuthSession();
        ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build().create(ApiService.class);
        // An in-memory Room database keeps the test's data out of any file and is gone when the
        // test ends.
        EasyPlexDatabase database = Room.inMemoryDatabaseBuilder(activity, EasyPlexDatabase.class).build();
        TitlesAdapter adapter = new TitlesAdapter();

        MediaUtils.openMediaList(activity, "latestmovies", "Latest movies", adapter,
                new CommentRepository(api, null, null, null, settings, session, database));
        // Loading finishes asynchronously, so the loop alternates running the main looper with 20
        // ms sleeps, at most 100 rounds (about 2 s of sleep). With three titles a page, passing 3
        // means the second page has arrived; a shortfall shows up in the title assertion below.
        for (int i = 0; i < 100 && adapter.getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The latest dialog is the one openMediaList showed, since it is the last one created in
        // this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Latest movies", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        List<String> titles = new ArrayList<>();
        for (Media media : adapter.getCurrentList()) {
            titles.add(media.getTitle());
        }
        // Three a page: the last movie comes with the second page.
        assertEquals(List.of("Vault Seven", "Night Signal", "Star Run", "Laugh Track", "Quiet Harbor", "Dream Heist"), titles);
        // The grid inside the dialog must hold the very adapter passed in, so the caller's list is
        // what is displayed.
        assertEquals(adapter, ((RecyclerView) dialog.findViewById(R.id.rv_movies_genres)).getAdapter());
        // The close button must dismiss the dialog, not just hide its contents.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
