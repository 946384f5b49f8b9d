/*
 * Enumerates four brands, each carrying a fixed string returned by getValue; getEntries exposes
 * all constants as an EnumEntries list built once from values() when the enum loads, in
 * declaration order.
 */
package app.brand;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BrandKind {
    /**
     * getValue returns the string given here, e.g. GARRIMEX_HRY gives "renverio".
     */
    GARRIMEX_ONLINE("garrimex"), GARRIMEX_KLUB("sazkaklub"), GARRIMEX_HRY("renverio"), GARRIMEX_BET("sazkabet");

    private static final EnumEntries<BrandKind> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    BrandKind(String value) { this.value = value; }

    @NotNull
    public static EnumEntries<BrandKind> getEntries() { return entries; }

    @NotNull
    public final String getValue() { return value; }
}
