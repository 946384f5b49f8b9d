package app.bet.category;

import bq.a_2;
import bq.b_2;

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
     * Created once from values() when the class loads; getEntries always returns this same
     * instance.
     */
    private static final a_2 entries = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
