/*
 * Four bet states in declared order: IDLE, CONFIRMING, LOADING, PLACED. getEntries returns one
 * entries list, built from values() when the class loads.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BetPhase {
    IDLE,
    CONFIRMING,
    LOADING,
    PLACED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
