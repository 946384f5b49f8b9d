/*
 * Lists the prize tiers. getEntries returns a Kotlin EnumEntries that is built once from values(),
 * in declaration order.
 */
package app.draw;

import org.jetbrains.annotations.NotNull;

public enum PrizeTier {
    FIRST_SET,
    SECOND_SET,
    STASTNYCH_10,
    KINGS_GAME,
    EXTRA_WIN;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
