/*
 * Two-state status enum, ACTIVE or CLOSED; getEntries returns a typed EnumEntries list built once
 * when the enum class initializes.
 */
package app.syndicate.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SyndicateStatus {
    ACTIVE,
    CLOSED;

    private static final EnumEntries<SyndicateStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SyndicateStatus> getEntries() {
        return ENTRIES;
    }
}
