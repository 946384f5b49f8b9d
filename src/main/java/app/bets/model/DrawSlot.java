/*
 * Lists the draw slots (seven weekdays plus NOON, EVENING and EXTRA_DRAW) and exposes them through
 * a Kotlin EnumEntries list built once from values().
 */
package app.bets.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawSlot {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    NOON,
    EVENING,
    EXTRA_DRAW;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
