/*
 * Holds the same tag string as AstroLogTags, reassignable apart from it.
 */
package app.astro;

public abstract class ZodiacLogTags {
    public static String tag = "qf.d";
}
