/*
 * Five ticket statuses in declaration order OPEN, LOST, WON, IN_PROGRESS, CANCELLED, so ordinal 2
 * is WON; getEntries returns the cached list.
 */
package app.ticket.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketStatus {
    OPEN,
    LOST,
    WON,
    IN_PROGRESS,
    CANCELLED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
