/*
 * Holds a raw Map with no logic; readers cast its keys and values themselves.
 */
package app.factories;

import java.util.Map;

/**
 * The graph's map of bindings, as DecodedStringProvider wraps it.
 */
public final class MappedFactory {
    public final Map map;

    public MappedFactory(Map map) {
        this.map = map;
    }
}
