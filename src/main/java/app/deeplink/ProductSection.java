package app.deeplink;

import org.jetbrains.annotations.NotNull;

/**
 * Product sections as plain constants with no extra data.
 */
public enum ProductSection {
    GARRIMEX_KLUB,
    HRY,
    SAZKABET;

    /**
     * Built once from values(), so entries follow declaration order. Reordering the constants
     * reorders it.
     */
    private static final bq.a_2 entries = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() { return entries; }
}
