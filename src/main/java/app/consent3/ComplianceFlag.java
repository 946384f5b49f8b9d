package app.consent3;

import bq.a_2;

import org.jetbrains.annotations.NotNull;

public enum ComplianceFlag {
    COMPLIANCE_TRACKING_REQUIRED;

    /**
     * There is a single constant, so values() passes an array of one element.
     */
    private static final a_2 entries = bq.b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
