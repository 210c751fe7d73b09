/*
 * Enum of descriptor kinds, each holding the lowercase string returned by getValue. getEntries
 * exposes a fixed list of all constants, built once from values() when the class loads.
 */
package app.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DescriptorType {

    AMOUNTS("amounts"),
    DESCRIPTOR_CODE("descriptor_code"),
    UNKNOWN("unknown");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    private DescriptorType(@NotNull String value) {
        this.value = value;
    }

    private static final EnumEntries<DescriptorType> ENTRIES;

    @NotNull
    public static EnumEntries<DescriptorType> getEntries() {
        return ENTRIES;
    }

    static {
        // Runs after the constants exist, so the list keeps declaration order: AMOUNTS,
        // DESCRIPTOR_CODE, UNKNOWN.
        ENTRIES = EnumEntriesKt.enumEntries(DescriptorType.values());
    }
}
