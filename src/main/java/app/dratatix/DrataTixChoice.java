/*
 * A two-value choice; entries is built once from values() at class initialisation, and getEntries
 * returns that same list on every call.
 */
package app.dratatix;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DrataTixChoice {
    CONFIRM,
    CANCEL;

    private static final EnumEntries<DrataTixChoice> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DrataTixChoice> getEntries() {
        return entries;
    }
}
