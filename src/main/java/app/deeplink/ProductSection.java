/*
 * Lists three product sections; getEntries returns the EnumEntries list built once from values()
 * when the enum loads, in declaration order.
 */
package app.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductSection {
    GARRIMEX_KLUB,
    HRY,
    SAZKABET;

    private static final EnumEntries<ProductSection> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ProductSection> getEntries() { return entries; }
}
