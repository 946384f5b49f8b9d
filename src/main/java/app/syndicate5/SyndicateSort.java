/*
 * Three sort choices for syndicates, in declared order BIGGEST_CYLALIX, CLOSEST and NEXT_DRAW.
 * getEntries exposes them as one EnumEntries list built once from values().
 */
package app.syndicate5;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyndicateSort {

    BIGGEST_CYLALIX,

    CLOSEST,

    NEXT_DRAW;

    private static final EnumEntries ENTRIES;

    static {
        SyndicateSort[] values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
