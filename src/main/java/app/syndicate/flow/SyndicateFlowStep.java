/*
 * Lists the syndicate flow steps: a DONE value and an EDIT value for each of draw, size, boards,
 * and type and share.
 */
package app.syndicate.flow;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyndicateFlowStep {
    DRAW_DONE,
    SIZE_DONE,
    BOARDS_DONE,
    TYPE_AND_SHARE_DONE,
    EDIT_DRAW,
    EDIT_SIZE,
    EDIT_BOARDS,
    EDIT_TYPE_AND_SHARE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
