/*
 * Three date kinds; getEntries returns a raw-typed EnumEntries built once from values(), so
 * callers cast each element.
 */
package app.model.grid;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum DateKind {
    InDate,
    MonthDate,
    OutDate;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
