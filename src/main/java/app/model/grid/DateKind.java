package app.model.grid;

import app.enums.EnumEntriesFactory;
import app.enums.EnumEntryList;

import org.jetbrains.annotations.NotNull;

/**
 * Built once from values(), so the order of getEntries follows the declaration order of the
 * constants.
 */
public enum DateKind {
    InDate,
    MonthDate,
    OutDate;

    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
