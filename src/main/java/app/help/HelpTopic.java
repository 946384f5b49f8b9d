package app.help;

import app.enums.EnumEntries;
import app.enums.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum HelpTopic {
    FAQ,
    OPEN_CYLALIX;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so entries follow the declaration order of the constants.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());
}
