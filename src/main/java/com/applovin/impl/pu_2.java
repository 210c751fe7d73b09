/*
 * Joins a prefix and a value by string concatenation; a null value comes out as "null".
 */
package com.applovin.impl;

/** Shared message builder: the prefix followed by the value. */
public final class pu_2 {
    public static String c(Object value, String prefix) {
        return prefix + value;
    }
}
