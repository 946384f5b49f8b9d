/*
 * Enumerates three scroll kinds; getEntries returns a list built once from values(), in
 * declaration order.
 */
package app.recycler;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ScrollDirection {
    Forward,
    Backward,
    Layout;

    private static final EnumEntries<ScrollDirection> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScrollDirection> getEntries() {
        return entries;
    }
}
