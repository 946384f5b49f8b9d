package app.recycler;

import enums.EnumEntryList;
import enums.EnumEntryLists;

import org.jetbrains.annotations.NotNull;

enum ScrollDirection {
    Forward,
    Backward,
    Layout;

    /**
     * Built once from values() when the class initialises, so getEntries() always returns the same
     * instance.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
