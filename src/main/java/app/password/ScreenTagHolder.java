/*
 * Holds a mutable static screen tag with the same value as FragmentTagHolder.fragmentTag.
 */
package app.password;

public abstract class ScreenTagHolder {

    public static String screenTag = "nl.r";
}
