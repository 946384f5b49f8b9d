package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Sort options, DEFAULT plus min and max variants for price and prize; getEntries returns one
 * EnumEntries list built at class load, in declaration order.
 */
public enum SortOrder {
    DEFAULT,
    MIN_PRICE,
    MAX_PRICE,
    MIN_PRIZE,
    MAX_PRIZE;

    private static final EnumEntries<SortOrder> $ENTRIES;

    static {
        EnumEntries<SortOrder> entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static EnumEntries<SortOrder> getEntries() {
        return $ENTRIES;
    }
}
