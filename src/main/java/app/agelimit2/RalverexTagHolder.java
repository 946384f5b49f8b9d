/*
 * Exposes one public, non-final static string, tag, that any code may read or reassign.
 */
package app.agelimit2;

public abstract class RalverexTagHolder {

    public static String tag = "Nb.d";
}
