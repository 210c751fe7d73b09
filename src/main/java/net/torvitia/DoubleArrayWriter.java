/*
 * Writes a double array as JSON. arrayStart opens it, each element is added with Double.toString
 * and a comma before every element after the first, and ']' closes it.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class DoubleArrayWriter implements ValueWriter<double[]>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    double[] value = (double[]) o;
    JsonStyle.arrayStart(sb);
    boolean isFirst = true;
    for(double i : value){
        if(isFirst){
            isFirst = false;
        } else{
            sb.append(',');
        }
        sb.append(Double.toString(i));
    }
    sb.append(']');
}
}
