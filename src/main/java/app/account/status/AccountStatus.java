/*
 * Maps each account status to a fixed string returned by getValue. getEntries hands out a Kotlin
 * EnumEntries list that is built once from values() when the class loads, so it keeps declaration
 * order.
 */
package app.account.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountStatus {
    ANONYM("anonym"),
    TEMPORARY("temporary"),
    EXPIRED("expired"),
    VERIFIED("verified"),
    /**
     * These two strings are mixed case while the other five are lower case, so code that matches
     * them exactly must use this casing.
     */
    POS_FULL_VERIFIED("POSFullVerified"),
    SCAN_FULL_VERIFIED("SCANFullVerified"),
    NOT_KNOWN("not_known");

    private static final EnumEntries<AccountStatus> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    AccountStatus(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<AccountStatus> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
