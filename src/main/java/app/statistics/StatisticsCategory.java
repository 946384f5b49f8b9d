/*
 * Statistics categories, with an entries list built once from values() in declaration order and
 * returned unchanged by getEntries.
 */
package app.statistics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StatisticsCategory {
    COLD_NUMBERS,
    HOT_NUMBERS,
    EVEN_ODD,
    LOW_HIGH;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
