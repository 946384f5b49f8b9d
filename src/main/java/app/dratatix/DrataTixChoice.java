package app.dratatix;

import app.enums.EnumEntriesFactory;
import app.enums.EnumEntryList;

import org.jetbrains.annotations.NotNull;

public enum DrataTixChoice {
    CONFIRM,
    CANCEL;

    /**
     * Built once from values(), keeping CONFIRM before CANCEL.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
