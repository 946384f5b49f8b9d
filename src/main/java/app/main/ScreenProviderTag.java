/*
 * Holds the same string as ScreenBindingTag.screenTag, but in its own field, which can be
 * reassigned on its own.
 */
package app.main;

public abstract class ScreenProviderTag {
    public static String screenTag = "wd.l0";
}
