/*
 * Lists the login methods, each carrying the string reported for it; BIOMETRY reports
 * "fingerprint" rather than its own name.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoginMethod {
    EMAIL("emailPassword"),
    PIN("pin"),
    BIOMETRY("fingerprint");

    /**
     * Built once from values() when the enum loads; getEntries returns this same list.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    LoginMethod(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
