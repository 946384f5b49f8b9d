/*
 * Two constants, ENTER_APP and BACK_TO_APP, in declared order. getEntries returns one EnumEntries
 * list that the static initialiser builds once from values().
 */
package app.lottery.menu;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppTransition {

    ENTER_APP,

    BACK_TO_APP;

    private static final EnumEntries ENTRIES;

    static {
        AppTransition[] values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
