package app.prize;

import org.jetbrains.annotations.NotNull;

import bq.a_2;

import bq.b_2;

// Main or addon category
public enum GameCategory {
    /**
     * Declaration order sets the ordinal: MAIN is 0 and ADDON is 1.
     */
    MAIN,
    ADDON;

    // Static initialization of entries enum
    private static final a_2 entries = b_2.a(values());

    // Getter for enum entries
    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
