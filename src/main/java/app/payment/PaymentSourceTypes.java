/*
 * Holds a constant set of the two payment source type strings, built once when the class loads.
 */
package app.payment;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class PaymentSourceTypes {
    @NotNull
    public static final Set<String> PAYMENT_SOURCE_TYPES;

    static {
        String[] strings = {"card", "bank_account"};
        PAYMENT_SOURCE_TYPES = SetsKt.setOf(strings);
    }
}
