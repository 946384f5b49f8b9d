/*
 * Answers to a location prompt, negative or maybe later; getEntries returns the EnumEntries of
 * both, built once from values().
 */
package app.notifications;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LocationPromptChoice {
    NEGATIVE,
    MAYBE_LATER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
