/*
 * Holds a public, non-final tag string that any code can read or reassign.
 */
package app.alleto;

public abstract class SelectionDialogTagDebug {
    public static String tag = "Xl.m";
}
