/*
 * Holds one mutable static string key; FragmentLookupKeysAlt stores the same value.
 */
package app.hilt.fragments;

public abstract class FragmentLookupKeys {
  public static String fragmentKey = "ef.l";
}
