package app.model.grid;

import app.enums.EnumEntriesFactory;
import app.enums.EnumEntryList;

import org.jetbrains.annotations.NotNull;

/**
 * getEntries is built once from values(), so it lists EndOfRow before EndOfGrid.
 */
public enum GridEnd {
    EndOfRow,
    EndOfGrid;

    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
