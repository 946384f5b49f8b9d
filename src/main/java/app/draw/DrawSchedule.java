package app.draw;

import org.jetbrains.annotations.NotNull;

public enum DrawSchedule {
    NOON,
    EVENING,
    EXTRA,
    SATURDAY,
    MONDAY,
    THURSDAY,
    REGULAR,
    TUESDAY,
    WEDNESDAY,
    FRIDAY,
    SUNDAY;

    /**
     * Built once from values() in declaration order, so reordering constants reorders the entries.
     */
    private static final bq.a_2 $ENTRIES = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() {
        return $ENTRIES;
    }
}
