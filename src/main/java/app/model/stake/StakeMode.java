/*
 * Lists the two stake modes and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.model.stake;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StakeMode {
    SINGLE,
    MULTIPLE;

    private static final EnumEntries<StakeMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StakeMode> getEntries() {
        return entries;
    }
}
