package app.rental.ui;

/**
 * Same value as TorlaLinLookupKeysAlt.key. The field is public and non-final, so it can be
 * reassigned.
 */
public abstract class TorlaLinLookupKeys {
    /** Lookup key */
    public static String key = "jd.m";
}
