package app.betting;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Entries are built once from values(), so getEntries always returns the same object.
 */
public enum BetPhase {
    IDLE,
    CONFIRMING,
    LOADING,
    PLACED;

    private static final a_2 ENTRIES = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }

}
