/*
 * Two grid end markers; getEntries hands back one shared, raw-typed EnumEntries created at class
 * initialisation.
 */
package app.model.grid;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum GridEnd {
    EndOfRow,
    EndOfGrid;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
