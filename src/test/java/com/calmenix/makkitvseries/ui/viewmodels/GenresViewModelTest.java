package com.calmenix.makkitvseries.ui.viewmodels;

import static com.calmenix.makkitvseries.ui.viewmodels.BrowseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import apiserver.ApiServer;
import app.browse.MediaDataHolder;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.PlaybackEventData;

/** The browse lists load page after page as their end is shown, in the order of their sort. */
@RunWith(RobolectricTestRunner.class)
public class GenresViewModelTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theSortedListLoadsItsNextPageWhenItsEndIsShownIntoTheListItPosted() throws Exception {
        GenresViewModel viewModel = new GenresViewModel(BrowseTestSupport.repository(server.baseUrl(), BrowseTestSupport.session()));
        viewModel.setType("all");
        LiveData<PlaybackEventData<Media>> byRating = viewModel.thirdSectionItems;
        List<PlaybackEventData<Media>> posted = new ArrayList<>();
        byRating.observeForever(posted::add);

        await(() -> byRating.getValue() != null);
        PlaybackEventData<Media> list = byRating.getValue();
        assertEquals(3, list.size());
        List<Integer> appended = new ArrayList<>();
        list.setAppended((start, count) -> appended.add(start));
        // Each time the last row shows, the next page of three is appended, until a page comes short.
        int pages = 1;
        while (list.size() == pages * 3) {
            int before = list.size();
            list.loadAround(before - 1);
            await(() -> list.size() > before);
            pages++;
        }
        assertEquals(List.of(3, 6, 9, 12, 15), appended);
        // Later pages are not posted: an observer of a sort that is no longer picked gets nothing new.
        assertEquals(List.of(list), posted);

        assertEquals(list.size(), new HashSet<>(ids(list)).size());
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).getVoteAverage() >= list.get(i).getVoteAverage());
        }
    }

    @Test
    public void aPageThatFailsToLoadIsAskedForAgainWhenTheEndShowsNext() throws Exception {
        ApiServer own = ApiServer.start(0);
        int port = Integer.parseInt(own.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        GenresViewModel viewModel = new GenresViewModel(BrowseTestSupport.repository(own.baseUrl(), BrowseTestSupport.session()));
        viewModel.setType("all");
        LiveData<PlaybackEventData<Media>> byRating = viewModel.thirdSectionItems;
        byRating.observeForever(list -> { });
        await(() -> byRating.getValue() != null);
        PlaybackEventData<Media> list = byRating.getValue();

        // The server is gone while page two is asked for; it is back by the next scroll.
        own.stop();
        list.loadAround(list.size() - 1);
        long failed = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > failed);
        own = ApiServer.start(port);
        try {
            await(() -> {
                list.loadAround(list.size() - 1);
                return list.size() > 3;
            });
            assertEquals(6, list.size());
        } finally {
            own.stop();
        }
    }

    @Test
    public void aGenresListHoldsOnlyThatGenresTitlesOfTheType() throws Exception {
        GenresViewModel viewModel = new GenresViewModel(BrowseTestSupport.repository(server.baseUrl(), BrowseTestSupport.session()));
        viewModel.genres.observeForever(holder -> { });
        await(() -> viewModel.genres.getValue() != null);

        // The movies by genre: Action holds the two action movies and nothing of another type.
        assertEquals("Action", viewModel.genres.getValue().allCategories.get(0).getName());
        assertEquals(List.of("101", "104", "106"), ids(viewModel.genres.getValue().allCategories.get(0).data));
        // The browse screens show the categories as one list: each title once.
        List<String> shown = new ArrayList<>();
        for (MediaDataHolder.Category category : viewModel.genres.getValue().allCategories) {
            shown.addAll(ids(category.data));
        }
        assertEquals(new HashSet<>(shown).size(), shown.size());
    }

    private static List<String> ids(List<Media> items) {
        List<String> ids = new ArrayList<>();
        for (Media media : items) {
            ids.add(media.getId());
        }
        return ids;
    }
}
