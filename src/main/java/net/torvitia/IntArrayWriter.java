/*
 * Writes an int array as JSON. arrayStart opens it, the elements are added in decimal with a comma
 * before each one but the first, and ']' closes it.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class IntArrayWriter implements ValueWriter<int[]>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    int[] value = (int[]) o;
    boolean isFirst = true;
    JsonStyle.arrayStart(sb);
    for(int i : value){
        if(isFirst){
            isFirst = false;
        } else{
            sb.append(',');
        }
        sb.append(Integer.toString(i));
    }
    sb.append(']');
}
}
