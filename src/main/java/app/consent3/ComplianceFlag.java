/*
 * Single-constant enum whose getEntries returns one EnumEntries built once from values() when the
 * class loads.
 */
package app.consent3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ComplianceFlag {
    COMPLIANCE_TRACKING_REQUIRED;

    private static final EnumEntries<ComplianceFlag> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ComplianceFlag> getEntries() {
        return entries;
    }
}
