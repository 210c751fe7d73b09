/*
 * Maps a home row name to the LiveData that the fragment's profileStore gives for that section.
 * This is the shape a LiveData switch function needs: each new name yields a fresh source.
 */
package app.home;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.calmenix.makkitvseries.data.local.entity.Media;

import playback.PlaybackEventData;

/**
 * Turns the name of a home row into the titles of that row for its "see more" grid.
 */
public final class RequestSwitchFunction implements Function<String, LiveData<PlaybackEventData<Media>>> {
    public final AdController2 fragment;

    public RequestSwitchFunction(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final LiveData<PlaybackEventData<Media>> apply(String name) {
        // profileStore is read at each call, not at construction, so it must be set on the
        // fragment before the first name arrives.
        return fragment.profileStore.loadSection(name);
    }
}
