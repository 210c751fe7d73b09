package app.paymentsheet;

import enums.EnumEntries;
import enums.EnumEntryLists;

import org.jetbrains.annotations.NotNull;

public enum ButtonVariant {

    Primary,
    Secondary;

    /**
     * Built once from values(), so every getEntries call shares one list.
     */
    private static final EnumEntries ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntries<ButtonVariant> getEntries() {
        return ENTRIES;
    }
}
