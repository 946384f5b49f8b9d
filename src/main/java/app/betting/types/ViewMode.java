/*
 * Enumerates the two view modes, lobby and detail, and exposes them through a cached Kotlin
 * EnumEntries list.
 */
package app.betting.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewMode {
    LOBBY,
    DETAIL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
