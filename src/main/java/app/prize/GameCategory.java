package app.prize;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

// Main or addon category
public enum GameCategory {
    /**
     * Declaration order sets the ordinal: MAIN is 0 and ADDON is 1.
     */
    MAIN,
    ADDON;

    // Static initialization of entries enum
    private static final EnumEntries<GameCategory> entries = EnumEntriesKt.enumEntries(values());

    // Getter for enum entries
    @NotNull
    public static EnumEntries<GameCategory> getEntries() {
        return entries;
    }
}
