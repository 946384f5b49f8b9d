/*
 * Outcomes of a location check: valid, invalid, still waiting, check failure, permissions revoked
 * or location unavailable; getEntries exposes the EnumEntries of all six, built once.
 */
package geolocation.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LocationCheckResult {
    LOCATION_VALID,
    LOCATION_INVALID,
    WAITING,
    LOCATION_CHECK_FAIL,
    LOCATION_PERMISSIONS_REVOKED,
    LOCATION_UNAVAILABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
