/*
 * Enumerates the three game categories in declaration order. getEntries returns a Kotlin
 * EnumEntries list that is built once from values().
 */
package app.betting.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GameCategory {
    QUICK_BETS,
    ONE_MINUTE_LOTTERIES,
    FIVE_MINUTE_LOTTERIES;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
