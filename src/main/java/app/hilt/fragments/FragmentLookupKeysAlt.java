/*
 * Holds one mutable static string key equal to FragmentLookupKeys.fragmentKey.
 */
package app.hilt.fragments;

public abstract class FragmentLookupKeysAlt {
  public static String fragmentKeyAlt = "ef.l";
}
