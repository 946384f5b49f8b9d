package app.bets.model;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum DrawState {
    OPEN,
    CLOSED,
    RESULTS_AVAILABLE,
    PAYABLE,
    FUTURE,
    UNKNOWN;

    /**
     * Entries follow values(), in declaration order from OPEN through UNKNOWN.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
