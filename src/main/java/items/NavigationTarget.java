/*
 * Two-value enum with a cached entries list; its TO_BRANCHES is a different constant from
 * NavigationAction.TO_BRANCHES.
 */
package items;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationTarget {
    TO_BRANCHES,
    TO_WEB_CONTACT;

    private static final EnumEntries<NavigationTarget> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NavigationTarget> getEntries() {
        return entries;
    }
}
