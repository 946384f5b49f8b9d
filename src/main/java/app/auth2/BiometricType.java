package app.auth2;

import org.jetbrains.annotations.NotNull;

public enum BiometricType {
    NONE,
    GENERIC,
    FINGERPRINT,
    FACE,
    IRIS;

    @NotNull
    public static bq.a_2 getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the enum class loads.
     */
    private static final bq.a_2 entries = bq.b_2.a( values() );
}
