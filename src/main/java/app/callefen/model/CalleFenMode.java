/*
 * Lists four CalleFen modes and exposes them through getEntries as a typed Kotlin EnumEntries
 * list, built once from values() when the enum class initializes.
 */
package app.callefen.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CalleFenMode {
    DISABLED,
    NORMAL,
    CONFIRMATION,
    NONE;

    private static final EnumEntries<CalleFenMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CalleFenMode> getEntries() {
        return ENTRIES;
    }
}
