/*
 * Play modes fun and money, each carrying its lowercase string value; getEntries exposes a single
 * EnumEntries list built from values() when the class loads.
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

public enum ScreenPlayMode {
    FUN("fun"),
    MONEY("money");

    private final String value;

    ScreenPlayMode(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }


    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
