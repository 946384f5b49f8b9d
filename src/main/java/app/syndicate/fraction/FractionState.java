/*
 * Coin states used by FractionFactory: FULL for counted fractions, EMPTY as padding, and NONE for
 * an unknown count.
 */
package app.syndicate.fraction;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FractionState {
    FULL,
    EMPTY,
    NONE;

    private static final EnumEntries<FractionState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FractionState> getEntries() {
        return entries;
    }
}
