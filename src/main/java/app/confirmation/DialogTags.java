/*
 * Holds one public static tag string that any caller can read through DIALOG_TAG.
 */
package app.confirmation;

public abstract class DialogTags {
    public static String DIALOG_TAG = "bf.c";
}
