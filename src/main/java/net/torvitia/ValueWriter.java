/*
 * Implementations append the JSON for o to sb in the given style; an IOException propagates to the
 * caller.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

/**
 * Writes one value of type T as JSON text.
 */
public interface ValueWriter<T> {
    void write(Object o, StringBuilder sb, JsonStyle style) throws IOException;
}
