/*
 * Contract for recording JSON events, fetching pending ones, filtering an event array and sending
 * events.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public interface EventTracker {

    void recordEvent(JsonObject event);

    String[] getPendingEvents();

    String[] filterEvents(@NonNull String[] events);

    void sendEvents(String[] events);

}
