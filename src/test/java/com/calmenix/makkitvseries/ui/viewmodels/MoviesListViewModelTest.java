package com.calmenix.makkitvseries.ui.viewmodels;

import static com.calmenix.makkitvseries.ui.viewmodels.BrowseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.AuthSession;

import repositories.CommentRepository;

/** My List kept on the device, and clearing the watch history. */
@RunWith(RobolectricTestRunner.class)
public class MoviesListViewModelTest {

    @Test
    public void theSavedMoviesAndSeriesFollowTheirTables() throws Exception {
        AuthSession session = BrowseTestSupport.session();
        CommentRepository repository = BrowseTestSupport.repository("http://localhost/", session);
        MoviesListViewModel viewModel = new MoviesListViewModel(repository, session);
        viewModel.loginFavourites.observeForever(list -> { });
        viewModel.favouritesList.observeForever(list -> { });

        repository.saveMedia(new Gson().fromJson("{\"id\":\"101\",\"title\":\"Dream Heist\",\"type\":\"movie\"}", Media.class));
        repository.saveSeries(new Series("201", "1396", "", "Chemistry Class"));
        await(() -> viewModel.loginFavourites.getValue() != null && viewModel.loginFavourites.getValue().size() == 1
                && viewModel.favouritesList.getValue() != null && viewModel.favouritesList.getValue().size() == 1);
        assertEquals("Dream Heist", viewModel.loginFavourites.getValue().get(0).getTitle());
        assertEquals("Chemistry Class", viewModel.favouritesList.getValue().get(0).getName());

        repository.removeFromWatchlist(viewModel.favouritesList.getValue().get(0));
        await(() -> viewModel.favouritesList.getValue().isEmpty());
    }

    @Test
    public void clearingTheHistoryDeletesTheSignedInUsersRows() throws Exception {
        AuthSession session = BrowseTestSupport.session();
        session.saveUser(new Gson().fromJson("{\"id\":5,\"name\":\"Premium\"}", UserAuthInfo.class));
        CommentRepository repository = BrowseTestSupport.repository("http://localhost/", session);
        History mine = new History("101", "27205", "", "Dream Heist", "", null);
        mine.profileId = "5";
        History other = new History("102", "27206", "", "Quiet Harbor", "", null);
        other.profileId = "6";
        repository.historyDao.insert(mine);
        repository.historyDao.insert(other);

        new MoviesListViewModel(repository, session).clearHistory();

        // The deletion runs in the background.
        long deadline = System.currentTimeMillis() + 10000;
        while (valueOf(repository, 101) != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNull(valueOf(repository, 101));
        assertEquals("Quiet Harbor", valueOf(repository, 102).getTitle());
    }

    private static History valueOf(CommentRepository repository, int id) throws InterruptedException {
        androidx.lifecycle.LiveData<History> row = repository.historyDao.getResumeById(id);
        History[] value = new History[1];
        boolean[] seen = new boolean[1];
        row.observeForever(history -> {
            value[0] = history;
            seen[0] = true;
        });
        await(() -> seen[0]);
        return value[0];
    }
}
