/*
 * Lists sixteen kinds of bet as an enum. The entries are built once from values() when the class
 * loads, so getEntries hands every caller the same list in declaration order.
 */
package app.bet.category;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BetCategory {
    SIX_OF_A_KIND,
    FIVE_OF_A_KIND,
    FOUR_OF_A_KIND,
    TRIPLES,
    PAIRS,
    STRAIGHT,
    ONES,
    TWOS,
    THREES,
    FOURS,
    FIVES,
    SIXES,
    EVEN,
    ODD,
    LOW,
    HIGH;

    /**
     * Built once from values() in declaration order, so index 0 is SIX_OF_A_KIND and index 15 is
     * HIGH.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
