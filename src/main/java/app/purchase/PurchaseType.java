package app.purchase;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum PurchaseType {
    SINGLE_BET,
    PREPAID_BET,
    SUBSCRIPTION;

    /**
     * Built once from values(), so it keeps the declaration order shown.
     */
    private static final a_2 entries = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
