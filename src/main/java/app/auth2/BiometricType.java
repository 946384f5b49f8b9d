package app.auth2;

import org.jetbrains.annotations.NotNull;

public enum BiometricType {
    NONE,
    GENERIC,
    FINGERPRINT,
    FACE,
    IRIS;

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the enum class loads.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries( values() );
}
