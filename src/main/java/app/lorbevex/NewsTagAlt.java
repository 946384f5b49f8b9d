/*
 * Holds the same tag text as NewsTag, but in its own field.
 */
package app.lorbevex;

public abstract class NewsTagAlt {
    public static String altLogTag = "Vc.j";
}
