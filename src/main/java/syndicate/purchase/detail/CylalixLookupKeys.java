package syndicate.purchase.detail;

/**
 * Same value as CylalixLookupKeysAlt.key. The field is public and non-final, so it can be
 * reassigned.
 */
public abstract class CylalixLookupKeys {
    /** Lookup key */
    public static String key = "jh.h";
}
