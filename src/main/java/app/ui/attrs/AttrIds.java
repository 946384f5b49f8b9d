/*
 * Four integer ids held in public static fields that are not final, so they can be reassigned.
 */
package app.ui.attrs;

public abstract class AttrIds {
    public static int primaryColorAttr = 2130772014;
    public static int secondaryColorAttr = 2130772015;
    public static int cornerRadiusAttr = 2130772016;
    public static int paddingAttr = 2130772017;
}
