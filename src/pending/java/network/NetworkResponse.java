/*
 * Holds either a result or an error in two final fields. The ANError constructor leaves result
 * null, and the Object constructor leaves error null. The no-argument constructor instead puts two
 * writers built around this instance into those fields. It also registers writers for Date, each
 * primitive and boxed array type, and four Writable interfaces in a local map.
 */
package network;

import com.androidnetworking.error.ANError;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import writable.StreamWritable;
import writable.StyledStreamWritable;
import writable.StyledWritable;
import writable.Writable;

import writers.ArrayWriter;
import writers.BasicWriters;
import writers.FallbackWriter;
import writers.WritableWriter;

public final class NetworkResponse {

    public final Object result;
    public final Object error;

    public NetworkResponse(Object result) {
        this.result = result;
        this.error = null;
    }

    public NetworkResponse(ANError error) {
        this.result = null;
        this.error = error;
    }

    // Fills a type-to-writer table that is not kept once construction ends.
    public NetworkResponse() {
        // An initial capacity of 100 is well above the 21 entries added, so the table never
        // resizes here.
        ConcurrentHashMap m = new ConcurrentHashMap<>(100);
        m.put(Date.class, BasicWriters.date);
        // int and short arrays share one writer, and their boxed forms share another.
        m.put(int[].class, ArrayWriter.intOrShortArray);
        m.put(Integer[].class, ArrayWriter.boxedIntOrShortArray);
        m.put(short[].class, ArrayWriter.intOrShortArray);
        m.put(Short[].class, ArrayWriter.boxedIntOrShortArray);
        m.put(long[].class, ArrayWriter.longArray);
        m.put(Long[].class, ArrayWriter.boxedLongArray);
        m.put(byte[].class, ArrayWriter.byteArray);
        m.put(Byte[].class, ArrayWriter.boxedByteArray);
        m.put(char[].class, ArrayWriter.charArray);
        m.put(Character[].class, ArrayWriter.boxedCharArray);
        m.put(float[].class, ArrayWriter.floatArray);
        m.put(Float[].class, ArrayWriter.boxedFloatArray);
        m.put(double[].class, ArrayWriter.doubleArray);
        m.put(Double[].class, ArrayWriter.boxedDoubleArray);
        m.put(boolean[].class, ArrayWriter.booleanArray);
        m.put(Boolean[].class, ArrayWriter.boxedBooleanArray);
        // Both finals can be assigned here because each constructor sets them exactly once; each
        // writer receives this instance.
        result = new WritableWriter<>(this);
        error = new FallbackWriter(this);
        // All four Writable kinds map to the same WritableWriter instance.
        m.put(StyledStreamWritable.class, result);
        m.put(StreamWritable.class, result);
        m.put(Writable.class, result);
        m.put(StyledWritable.class, result);
    }
}
