package app.syndicate.model2;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum SyndicateStatus {
    ACTIVE,
    CLOSED;

    /**
     * Built once from values() when the class loads. Every call returns this object.
     */
    private static final a_2 ENTRIES = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }
}
