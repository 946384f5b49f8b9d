package app.draw;

import org.jetbrains.annotations.NotNull;

public enum PrizeTier {
    FIRST_SET,
    SECOND_SET,
    STASTNYCH_10,
    KINGS_GAME,
    EXTRA_WIN;

    /**
     * Built once from values() in declaration order, so reordering constants reorders the entries.
     */
    private static final bq.a_2 $ENTRIES = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() {
        return $ENTRIES;
    }
}
