/*
 * Lists the draw schedule kinds. getEntries returns a Kotlin EnumEntries that is built once from
 * values(), in declaration order.
 */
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

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
