/*
 * Writes a String value by passing it and the buffer to the style's writeString.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class StringWriter implements ValueWriter<String>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    style.writeString((String) o, sb);
}
}
