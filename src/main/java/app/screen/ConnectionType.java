package app.screen;

import org.jetbrains.annotations.NotNull;

public enum ConnectionType {
    ONLINE("online"),
    /**
     * getValue returns these strings; the slash is part of the value.
     */
    ONLINE_OFFLINE("online/offline");

    private final String value;

    ConnectionType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }


    /**
     * Built once from values(), so it keeps the declaration order of the constants.
     */
    private static final bq.a_2 $ENTRIES = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() {
        return $ENTRIES;
    }
}
