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
    public void theSortedListLoadsItsNextPageWhenItsEndIsShownAndStopsAfterTheLast() throws Exception {
        GenresViewModel viewModel = new GenresViewModel(BrowseTestSupport.repository(server.baseUrl(), BrowseTestSupport.session()));
        viewModel.setType("all");
        LiveData<PlaybackEventData<Media>> byRating = viewModel.thirdSectionItems;
        List<Integer> sizes = new ArrayList<>();
        byRating.observeForever(list -> sizes.add(list.size()));

        await(() -> byRating.getValue() != null);
        assertEquals(3, byRating.getValue().size());
        // Each time the last row shows, the next page of three comes, until a page comes short.
        int pages = 1;
        while (byRating.getValue().size() == pages * 3) {
            int before = sizes.size();
            byRating.getValue().loadAround(byRating.getValue().size() - 1);
            await(() -> sizes.size() > before);
            pages++;
        }
        // The page after the last one is empty: the list ends there and asks for no more.
        int before = sizes.size();
        byRating.getValue().loadAround(byRating.getValue().size() - 1);
        await(() -> sizes.size() > before);
        int settled = sizes.size();
        byRating.getValue().loadAround(byRating.getValue().size() - 1);
        Thread.sleep(300);
        await(() -> true);
        assertEquals(settled, sizes.size());

        List<Media> all = byRating.getValue();
        assertEquals(all.size(), new HashSet<>(ids(all)).size());
        for (int i = 1; i < all.size(); i++) {
            assertTrue(all.get(i - 1).getVoteAverage() >= all.get(i).getVoteAverage());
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
