/*
 * Holds a mutable static fragment tag with the same value as ScreenTagHolder.screenTag.
 */
package app.password;

public abstract class FragmentTagHolder {

    public static String fragmentTag = "nl.r";
}
