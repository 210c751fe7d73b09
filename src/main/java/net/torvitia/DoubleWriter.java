/*
 * Writes a Double with toString, but writes null instead when the value is positive or negative
 * infinity.
 */
package net.torvitia;

import java.io.IOException;

import json.JsonStyle;

public final class DoubleWriter implements ValueWriter<Double>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    Double value = (Double) o;
    if(value.isInfinite()){
        sb.append("null");
    } else{
        sb.append(value.toString());
    }
}
}
