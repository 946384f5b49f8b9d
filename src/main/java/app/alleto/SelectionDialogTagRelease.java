/*
 * Holds a public, non-final tag string; reassigning it changes what every later reader sees.
 */
package app.alleto;

public abstract class SelectionDialogTagRelease {
    public static String tag = "Xl.m";
}
