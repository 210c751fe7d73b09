/*
 * Writes a short array as JSON. arrayStart opens it, the Short.toString text of each element
 * follows with commas only between elements, and ']' closes it.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class ShortArrayWriter implements ValueWriter<short[]>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    short[] value = (short[]) o;
    JsonStyle.arrayStart(sb);
    boolean isFirst = true;
    for(short s : value){
        if(isFirst){
            isFirst = false;
        } else{
            sb.append(',');
        }
        sb.append(Short.toString(s));
    }
    sb.append(']');
}
}
