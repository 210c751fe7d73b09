/*
 * Keeps a paged list as an ordinary ArrayList. The source appends each later page in place and
 * tells the adapter through Appended. loadAround is called as rows are shown, and it runs the
 * stored next-page loader once the shown index nears the end. The loader is used up when it runs,
 * so the source must call setNextPage again after each page if more pages remain. Config carries
 * the paging sizes, and its Builder fills in the missing ones.
 */
package playback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of items loaded a page at a time, as the media lists hand it to their adapters'
 * submitList; the app has no paging library, so it is a plain list.
 */
public class PlaybackEventData<T> extends ArrayList<T> {

    public PlaybackEventData() {
    }

    /**
     * Copies the given items as the first page.
     */
    public PlaybackEventData(Collection<? extends T> items) {
        super(items);
    }

    // Set by the list's source while more pages remain: the load of the page after the last one.
    private Runnable nextPage;
    private int prefetchDistance;

    /**
     * A prefetchDistance below 1 still triggers on the last item, because loadAround uses at least
     * 1.
     */
    public void setNextPage(Runnable nextPage, int prefetchDistance) {
        this.nextPage = nextPage;
        this.prefetchDistance = prefetchDistance;
    }

    // The adapter showing this list, told of each later page as it is appended in place.
    private Appended appended;

    public interface Appended {
        void onAppended(int start, int count);
    }

    public void setAppended(Appended appended) {
        this.appended = appended;
    }

    /** Appends a later page to this list and tells the adapter that shows it, if one does. */
    public void append(List<T> page) {
        // start is the old size, so with 20 items and a page of 10 the adapter hears
        // onAppended(20, 10).
        int start = size();
        addAll(page);
        // An empty page adds nothing and is not reported.
        if (appended != null && !page.isEmpty()) {
            appended.onAppended(start, page.size());
        }
    }

    /** Called as the item at index is shown: near the end, the next page starts loading (once). */
    public void loadAround(int index) {
        // With 20 items and a distance of 5, the indices 15 to 19 start the load.
        if (nextPage != null && index >= size() - Math.max(1, prefetchDistance)) {
            Runnable load = nextPage;
            // Cleared before running, so calls made while the page loads don't start it twice, and
            // a loader set during the run is kept.
            nextPage = null;
            load.run();
        }
    }

    /** How the list loads: the page size, how early the next page starts, the first load's size. */
    public static final class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSize;
        public final boolean placeholdersEnabled;

        public Config(int pageSize, int prefetchDistance, int initialLoadSize, boolean placeholdersEnabled) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.initialLoadSize = initialLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }

        public static final class Builder {
            public boolean placeholdersEnabled = true;
            /**
             * The value -1 means unset, and build derives it from the page size.
             */
            public int prefetchDistance = -1;
            public int initialLoadSize = -1;
            private int pageSize;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Config build() {
                // A page size of 20 with nothing else set gives a prefetch distance of 20 and a
                // first load of 60.
                int prefetch = prefetchDistance < 0 ? pageSize : prefetchDistance;
                return new Config(pageSize, prefetch, initialLoadSize < 0 ? pageSize * 3 : initialLoadSize, placeholdersEnabled);
            }
        }
    }
}
