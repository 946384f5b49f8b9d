/*
 * Lists the biometric kinds, NONE among them, and exposes them as a Kotlin EnumEntries list built
 * once from values().
 */
package app.auth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BiometricType {
    NONE,
    GENERIC,
    FINGERPRINT,
    FACE,
    IRIS;

    @NotNull
    public static EnumEntries<BiometricType> getEntries() {
        return entries;
    }

    private static final EnumEntries<BiometricType> entries = EnumEntriesKt.enumEntries( values() );
}
