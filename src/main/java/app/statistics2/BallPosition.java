/*
 * Four placement values; getEntries returns one raw-typed EnumEntries list, built from values()
 * when the class initialises.
 */
package app.statistics2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BallPosition {
    SINGLE,
    LEFT,
    MIDDLE,
    RIGHT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
