package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Game list categories MOST_PLAYED, FAVOURITES, NEW and ALL; getEntries returns one shared
 * EnumEntries list built at class load in declaration order.
 */
public enum GameCategory {
    MOST_PLAYED,
    FAVOURITES,
    NEW,
    ALL;

    private static final EnumEntries<GameCategory> $ENTRIES;

    static {
        EnumEntries<GameCategory> entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static EnumEntries<GameCategory> getEntries() {
        return $ENTRIES;
    }
}
