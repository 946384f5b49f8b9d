/*
 * Lists four draw days and exposes them as a Kotlin EnumEntries list, built once from values() in
 * declaration order.
 */
package app.model.draw;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawDay {
    TUESDAY,
    WEDNESDAY,
    FRIDAY,
    SUNDAY;

    private static final EnumEntries<DrawDay> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DrawDay> getEntries() {
        return entries;
    }
}
