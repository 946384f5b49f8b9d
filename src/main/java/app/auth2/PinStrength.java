/*
 * Three outcomes for a PIN check (strong, weak or wrong), with a Kotlin EnumEntries view built
 * once from values().
 */
package app.auth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PinStrength {
    STRONG_PIN,
    WEAK_PIN,
    WRONG_PIN;

    @NotNull
    public static EnumEntries<PinStrength> getEntries() {
        return entries;
    }

    private static final EnumEntries<PinStrength> entries = EnumEntriesKt.enumEntries( values() );
}
