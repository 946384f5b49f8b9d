/*
 * Lists the states a draw can be in and exposes them through a Kotlin EnumEntries list built once
 * from values().
 */
package app.bets.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawState {
    OPEN,
    CLOSED,
    RESULTS_AVAILABLE,
    PAYABLE,
    FUTURE,
    UNKNOWN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
