package app.home;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum AudienceType {
    DEFAULT,
    FAMILY;

    private static final a_2 $ENTRIES;

    static {
        // Built once at class init; getEntries() returns the same object on every call.
        a_2 entries = b_2.a(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
