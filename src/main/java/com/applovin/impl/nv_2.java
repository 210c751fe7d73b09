package com.applovin.impl;

/** Shared page-key step: the key moved by the given offset. */
public final class nv_2 {
    public static Integer b(int key, int offset) {
        return Integer.valueOf(key + offset);
    }
}
