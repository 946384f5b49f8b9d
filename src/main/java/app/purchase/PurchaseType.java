/*
 * Names three purchase kinds that carry no data. getEntries returns an EnumEntries list built once
 * from values().
 */
package app.purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PurchaseType {
    SINGLE_BET,
    PREPAID_BET,
    SUBSCRIPTION;

    private static final EnumEntries<PurchaseType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PurchaseType> getEntries() {
        return entries;
    }
}
