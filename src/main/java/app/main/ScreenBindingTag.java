/*
 * Holds one mutable static string tag; a reassignment is seen by every later reader.
 */
package app.main;

public abstract class ScreenBindingTag {
    public static String screenTag = "wd.l0";
}
