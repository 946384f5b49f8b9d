package app.brand;

import org.jetbrains.annotations.NotNull;

public enum BrandKind {
    /**
     * getValue returns the string given here, e.g. GARRIMEX_HRY gives "renverio".
     */
    GARRIMEX_ONLINE("garrimex"), GARRIMEX_KLUB("sazkaklub"), GARRIMEX_HRY("renverio"), GARRIMEX_BET("sazkabet");

    /**
     * Built once from values(), in declaration order.
     */
    private static final bq.a_2 entries = bq.b_2.a(values());
    private final String value;

    BrandKind(String value) { this.value = value; }

    @NotNull
    public static bq.a_2 getEntries() { return entries; }

    @NotNull
    public final String getValue() { return value; }
}
