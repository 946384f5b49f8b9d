package syndicate.purchase.detail;

/**
 * Same value as CylalixLookupKeys.key. The field is public and non-final, so it can be
 * reassigned.
 */
public abstract class CylalixLookupKeysAlt {
    /** Lookup key */
    public static String key = "jh.h";
}
