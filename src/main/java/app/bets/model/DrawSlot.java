package app.bets.model;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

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

    /**
     * Built once from values(), so entries keep declaration order: weekdays first, then NOON,
     * EVENING, EXTRA_DRAW.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
