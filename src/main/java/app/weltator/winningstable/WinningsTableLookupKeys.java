/*
 * Holds one mutable static string key, the same value as WinningsTableLookupKeysAlt's.
 */
package app.weltator.winningstable;

public abstract class WinningsTableLookupKeys {
    public static String dialogKey = "em.e";
}
