/*
 * Four placement states in declaration order; getEntries returns a raw-typed EnumEntries built
 * once from values() at class load.
 */
package app.placement;

import org.jetbrains.annotations.NotNull;

public enum PlacementState {
    IDLE, CONFIRMING, LOADING, PLACED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() { return entries; }
}
