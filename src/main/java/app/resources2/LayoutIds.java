/*
 * Holds a single static int, iconId, which is not final and can be reassigned.
 */
package app.resources2;

public abstract class LayoutIds {

    public static int iconId = 2131558471;
}
