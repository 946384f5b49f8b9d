/*
 * Holds one public static tag string that can be reassigned.
 */
package app.astro;

public abstract class AstroLogTags {
    public static String tag = "qf.d";
}
