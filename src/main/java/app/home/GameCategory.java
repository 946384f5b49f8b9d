package app.home;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum GameCategory {
    MOST_PLAYED,
    FAVOURITES,
    NEW,
    ALL;

    private static final a_2 $ENTRIES;

    static {
        // Declaration order fixes ordinal() and the order of values() and getEntries().
        a_2 entries = b_2.a(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
