package app.rental.ui;

/**
 * Same value as TorlaLinLookupKeys.key. The field is public and non-final, so it can be
 * reassigned.
 */
public abstract class TorlaLinLookupKeysAlt {
    /** Lookup key */
    public static String key = "jd.m";
}
