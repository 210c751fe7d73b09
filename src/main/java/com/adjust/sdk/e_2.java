/*
 * Unwraps an Optional, giving its value, or null when it is empty.
 */
package com.adjust.sdk;

import java.util.Optional;

public final class e_2 {
    public static Object b(Optional<?> optional) {
        return optional.orElse(null);
    }
}
