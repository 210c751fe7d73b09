/*
 * Writes a Date as a JSON string by quoting its toString text and passing that text through the
 * given style's escaper.
 */
package net.torvitia;

import java.io.IOException;
import java.util.Date;

import json.JsonDefaults;
import json.JsonStyle;

public final class DateWriter implements ValueWriter<Date>{
@Override
public final void write(final Object o, final StringBuilder sb, final JsonStyle style) throws IOException{
    Date value = (Date) o;
    sb.append('"');
    String date = value.toString();
    JsonStyle defaultStyle = JsonDefaults.style;
    if(date != null){
        style.escaper.escape(date, sb);
    }
    sb.append('"');
}
}
