/*
 * Holds one mutable list that callers fill and read; it starts empty and, being final, is never
 * replaced.
 */
package playlists;

import java.util.ArrayList;
import java.util.List;

import mediamodels.MediaModel;

/** Media to play one after the other. */
public class MediaPlaylist {

    public final List<MediaModel> items = new ArrayList<>();
}
