/*
 * Holds one public static tag string with the same literal as DialogTags.DIALOG_TAG.
 */
package app.confirmation;

public abstract class ScreenTags {
    public static String SCREEN_TAG = "bf.c";
}
