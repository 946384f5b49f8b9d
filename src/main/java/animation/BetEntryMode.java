/*
 * Two ways of entering a bet, generator or quick bets; getEntries returns the EnumEntries list of
 * both, built once from values().
 */
package animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BetEntryMode {
    GENERATOR,
    QUICK_BETS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
