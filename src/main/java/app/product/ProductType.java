/*
 * Three kinds of product: normal, syndicate and subscription; getEntries returns a Kotlin
 * EnumEntries list built once from values().
 */
package app.product;


import org.jetbrains.annotations.NotNull;

public enum ProductType {
    NORMAL,
    SYNDICATE,
    SUBSCRIPTION;


    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
