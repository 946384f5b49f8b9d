/*
 * Four drawable ids held in public static int fields that are not final, so they can be
 * reassigned.
 */
package app.ui.attrs;

public abstract class DrawableIds {
    public static int iconAddDrawable = 2130837538;
    public static int iconRemoveDrawable = 2130837539;
    public static int iconInfoDrawable = 2130837540;
    public static int iconCloseDrawable = 2130837541;
}
