/*
 * Holds a log tag string in a static field that can be reassigned at runtime.
 */
package app.lorbevex;

public abstract class NewsTag {
    public static String logTag = "Vc.j";
}
