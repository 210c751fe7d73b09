/*
 * Returns key minus step, boxed; key 5 with step 1 gives 4.
 */
package com.applovin.impl;

/** Shared page-key step: the page key before a key (the caller checks that one exists). */
public final class nv_2 {
    public static Integer b(int key, int step) {
        return Integer.valueOf(key - step);
    }
}
