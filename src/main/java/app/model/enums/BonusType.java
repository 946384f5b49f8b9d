/*
 * Lists four bonus kinds, each paired with the lowercase string returned by getValue. getEntries
 * returns a Kotlin EnumEntries list built once from values(), in declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BonusType {
    SANCE("sance"),
    EXTRA6("extra6"),
    EUROSANCE("eurosance"),
    MULTIPLIER("multiplier");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    BonusType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
