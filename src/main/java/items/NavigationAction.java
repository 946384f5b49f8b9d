/*
 * Two-value enum with a cached entries list; its TO_BRANCHES is a different constant from
 * NavigationTarget.TO_BRANCHES.
 */
package items;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationAction {
    POP_BACK_STACK,
    TO_BRANCHES;

    private static final EnumEntries<NavigationAction> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NavigationAction> getEntries() {
        return entries;
    }
}
