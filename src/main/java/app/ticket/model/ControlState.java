package app.ticket.model;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum ControlState {
    ENABLED,
    LOADING,
    HIDDEN;

    /**
     * Built once from values() when the class loads. Every call returns this object.
     */
    private static final a_2 ENTRIES = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }
}
