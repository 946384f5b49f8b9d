package app.product;

import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum ProductType {
    NORMAL,
    SYNDICATE,
    SUBSCRIPTION;


    /**
     * Built once from values() and returned by every getEntries() call.
     */
    private static final bq.a_2 ENTRIES = b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() {
        return ENTRIES;
    }
}
