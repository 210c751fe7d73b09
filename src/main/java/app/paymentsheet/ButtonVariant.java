/*
 * Two-value enum whose entries list is built once from values() when the class loads and returned
 * by getEntries without being rebuilt.
 */
package app.paymentsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonVariant {

    Primary,
    Secondary;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonVariant> getEntries() {
        return ENTRIES;
    }
}
