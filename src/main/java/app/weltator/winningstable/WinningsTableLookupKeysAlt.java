/*
 * Holds one mutable static string key equal to WinningsTableLookupKeys.dialogKey.
 */
package app.weltator.winningstable;

public abstract class WinningsTableLookupKeysAlt {
  public static String dialogKeyAlt = "em.e";
}
