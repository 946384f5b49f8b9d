/*
 * Lists three bet states and exposes them as a Kotlin EnumEntries list, built once from values()
 * in declaration order.
 */
package app.model.draw;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetStatus {
    ACTIVE,
    COMPLETED,
    CANCELLED;

    private static final EnumEntries<BetStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BetStatus> getEntries() {
        return entries;
    }
}
