package app.account.status;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum AccountStatus {
    ANONYM("anonym"),
    TEMPORARY("temporary"),
    EXPIRED("expired"),
    VERIFIED("verified"),
    POS_FULL_VERIFIED("POSFullVerified"),
    SCAN_FULL_VERIFIED("SCANFullVerified"),
    NOT_KNOWN("not_known");

    private static final a_2 entries = b_2.a(values());
    /**
     * value can differ from name(), for example POS_FULL_VERIFIED maps to "POSFullVerified". Match
     * external strings against value, not against name().
     */
    private final String value;

    AccountStatus(String str) {
        this.value = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
