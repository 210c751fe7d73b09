package app.core;

import org.jetbrains.annotations.NotNull;

/**
 * An event identified by its name.
 */
public interface EventNamed {

    /**
     * Returns the name of the event.
     *
     * @return a non-null string representing the event name
     */
    @NotNull
    String getEventName();
}
