/*
 * Connection modes, each carrying a string value such as "online/offline"; getEntries returns the
 * constants as an EnumEntries list built once from values().
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

public enum ConnectionType {
    ONLINE("online"),
    ONLINE_OFFLINE("online/offline");

    private final String value;

    ConnectionType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }


    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
