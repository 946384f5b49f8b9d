/*
 * One layout id held in a non-final public static int field.
 */
package app.ui.resources;

public abstract class LayoutIds {
    public static int itemLayout = 2131362589;
}
