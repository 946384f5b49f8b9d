/*
 * Six ticket-flow steps. getEntries exposes them as a Kotlin EnumEntries list in declaration
 * order, built once when the enum loads.
 */
package app.ticket.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Identifies a step in the ticket-filling flow.
 */
public enum CompletionStep {

    BOARDS_DONE,

    BOARD_DONE_AND_NEXT,

    DRAW_DONE,

    FIRST_DRAW_DONE,

    ADDON_DONE,

    MULTIPLIER_DONE;

    /**
     * values() returns a fresh array on each call, so the list is built once here and shared.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
