/*
 * Three bet sides as an enum. getEntries returns one cached list, built once, ordered LEFT,
 * MIDDLE, RIGHT.
 */
package app.lottery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BetSide {
    LEFT, MIDDLE, RIGHT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
