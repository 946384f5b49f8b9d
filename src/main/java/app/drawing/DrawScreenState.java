/*
 * Six screen states for drawing, from EMPTY to LOADING, with an untyped Kotlin EnumEntries view
 * built once from values().
 */
package app.drawing;

import org.jetbrains.annotations.NotNull;

public enum DrawScreenState {
    EMPTY,
    NORMAL,
    CONFIRMATION,
    IS_DRAWING,
    IS_DRAWN,
    LOADING;

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries( values() );
}
