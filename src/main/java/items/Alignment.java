/*
 * Three-value enum; its entries list is built once from values() and getEntries() returns that
 * same instance.
 */
package items;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Alignment {
    TOP,
    BOTTOM,
    MIDDLE;

    private static final EnumEntries<Alignment> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Alignment> getEntries() {
        return entries;
    }
}
