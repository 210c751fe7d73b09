/*
 * Writes a float array as JSON. arrayStart opens it, the Float.toString text of each element
 * follows with commas only between elements, and ']' closes it.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class FloatArrayWriter implements ValueWriter<float[]>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    float[] value = (float[]) o;
    JsonStyle.arrayStart(sb);
    boolean isFirst = true;
    for(float f : value){
        if(isFirst){
            isFirst = false;
        } else{
            sb.append(',');
        }
        sb.append(Float.toString(f));
    }
    sb.append(']');
}
}
