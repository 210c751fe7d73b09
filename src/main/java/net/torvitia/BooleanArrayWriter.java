/*
 * Writes a boolean array as JSON. JsonStyle.arrayStart opens it, the elements follow as true or
 * false separated by commas, and ']' closes it. An empty array yields only the opening and the
 * bracket.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class BooleanArrayWriter implements ValueWriter<boolean[]>{
    @Override
    public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
        boolean[] value = (boolean[]) o;
        boolean flag = true;
        JsonStyle.arrayStart(sb);
        for(boolean b : value){
            if(flag){
                flag = false;
            } else{
                sb.append(',');
            }
            sb.append(Boolean.toString(b));
        }
        sb.append(']');
    }
}
