/*
 * Writes a long array as JSON. arrayStart opens it, each element is added with Long.toString and a
 * comma before all but the first, and ']' closes it.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class LongArrayWriter implements ValueWriter<long[]>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    long[] value = (long[]) o;
    JsonStyle.arrayStart(sb);
    boolean isFirst = true;
    for(long l : value){
        if(isFirst){
            isFirst = false;
        } else{
            sb.append(',');
        }
        sb.append(Long.toString(l));
    }
    sb.append(']');
}
}
