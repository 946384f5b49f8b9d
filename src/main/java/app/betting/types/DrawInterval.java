/*
 * Enumerates the two draw intervals and exposes them as a Kotlin EnumEntries list, built once from
 * values() at class load.
 */
package app.betting.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DrawInterval {
    ONE_MINUTE,
    FIVE_MINUTE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
