/*
 * Holds state that several threads can touch: a concurrent map of running tasks keyed by UUID, and
 * a copy-on-write listener list that stays safe to iterate during changes.
 */
package downloads;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Fetches what a download is (name, size) before it starts; listeners hear when none is left running. */
public class InfoFetcher {

    public final Map<UUID, Object> activeTasks = new ConcurrentHashMap<>();
    public final List<InfoFetcherListener> listeners = new CopyOnWriteArrayList<>();
}
